package app.importlist;

import androidx.recyclerview.widget.DiffUtil;

import ui.adapter.FeedItem;
import ui.adapter.HeaderEntry;
import ui.adapter.ModEntry;
import fxc.dev.core.domain.model.DownloadedModEntity;
import fxc.dev.core.domain.model.ItemElementMod;
import fxc.dev.core.domain.model.Mod;
import fxc.dev.core.domain.model.Type;
import kotlin.jvm.internal.Intrinsics;
import fxc.dev.app.ui.onboard.adapter.StatusEntry;

/**
 * Diff rules for every list the import screens show; which comparisons apply depends on the
 * itemType passed in, so one instance must only ever see items of its own kind.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    // 0: import files, 1: downloaded mods, 2: element mods, 3: mods, 4: types, otherwise status entries
    public final int itemType;

    public ItemDiffCallback(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Contents check, consulted only after areItemsTheSame has matched two items by identity; false triggers a
     * rebind of the row.
     */
    @Override
    public final boolean areContentsTheSame(Object any1, Object any2) {
        switch(this.itemType) {
            case 0:
                return Intrinsics.areEqual(any1, any2);
            case 1:
                return this.areModelsEqual((FeedItem)any1, (FeedItem)any2);
            case 2:
                return this.areModelsEqual((FeedItem)any1, (FeedItem)any2);
            case 3:
                return this.areModelsEqual((FeedItem)any1, (FeedItem)any2);
            case 4:
                return Intrinsics.areEqual(any1, any2);
            default:
                // Status rows count as unchanged when their selected flag is identical, ignoring
                // every other field.
                return ((StatusEntry)any1).selected == ((StatusEntry)any2).selected;
        }
    }

    /**
     * Identity check: true means the old and new item are the same row, so the list can animate a
     * move or change instead of a remove and insert.
     */
    @Override
    public final boolean areItemsTheSame(Object any1, Object any2) {
        switch(this.itemType) {
            case 0: {
                // A cast fails with ClassCastException if the list holds anything other than
                // ImportFileItem for type 0.
                ImportFileItem oldItem = (ImportFileItem) any1;
                ImportFileItem newItem = (ImportFileItem)any2;
                String oldId = oldItem.itemId;
                String newId = newItem.itemId;
                return Intrinsics.areEqual(oldId, newId);
            }
            case 1:
                return this.haveSameId((FeedItem)any1, (FeedItem)any2);
            case 2:
                return this.haveSameId((FeedItem)any1, (FeedItem)any2);
            case 3:
                return this.haveSameId((FeedItem)any1, (FeedItem)any2);
            case 4: {
                Type oldItem = (Type) any1;
                Type newItem = (Type)any2;
                String oldId = oldItem.getIdType();
                String newId = newItem.getIdType();
                return Intrinsics.areEqual(oldId, newId);
            }
            default:
                // Status entries have no separate id, so identity falls back to full equality.
                return Intrinsics.areEqual((StatusEntry) any1, (StatusEntry)any2);
        }
    }

    /**
     * Contents check for feed lists that mix mod rows and headers; the item wrapped in a ModEntry
     * is compared whole, while headers count as unchanged when their ids match.
     */
    public final boolean areModelsEqual(FeedItem oldItem, FeedItem newItem) {
        boolean auth;
        ModEntry oldModel;
        ModEntry newModel;
        switch(this.itemType) {
            case 1:
                if (oldItem instanceof ModEntry && newItem instanceof ModEntry) {
                    oldModel = (ModEntry) oldItem;
                    newModel = (ModEntry)newItem;
                    auth = Intrinsics.areEqual(oldModel.item, newModel.item);
                } else if (oldItem instanceof HeaderEntry && newItem instanceof HeaderEntry) {
                    HeaderEntry oh = (HeaderEntry) oldItem;
                    HeaderEntry nh = (HeaderEntry)newItem;
                    auth = Intrinsics.areEqual(oh.header.getId(), nh.header.getId());
                } else {
                    // A ModEntry paired with a HeaderEntry, or other mixed pairs, lands here and
                    // is compared with plain equality.
                    auth = Intrinsics.areEqual(oldItem, newItem);
                }

                return auth;
            case 2:
                if (oldItem instanceof ModEntry && newItem instanceof ModEntry) {
                    oldModel = (ModEntry) oldItem;
                    newModel = (ModEntry)newItem;
                    auth = Intrinsics.areEqual(oldModel.item, newModel.item);
                } else if (oldItem instanceof HeaderEntry && newItem instanceof HeaderEntry) {
                    HeaderEntry oh = (HeaderEntry) oldItem;
                    HeaderEntry nh = (HeaderEntry)newItem;
                    auth = Intrinsics.areEqual(oh.header.getId(), nh.header.getId());
                } else {
                    auth = Intrinsics.areEqual(oldItem, newItem);
                }

                return auth;
            default:
                if (oldItem instanceof ModEntry && newItem instanceof ModEntry) {
                    oldModel = (ModEntry) oldItem;
                    newModel = (ModEntry)newItem;
                    auth = Intrinsics.areEqual(oldModel.item, newModel.item);
                } else if (oldItem instanceof HeaderEntry && newItem instanceof HeaderEntry) {
                    HeaderEntry oh = (HeaderEntry) oldItem;
                    HeaderEntry nh = (HeaderEntry)newItem;
                    auth = Intrinsics.areEqual(oh.header.getId(), nh.header.getId());
                } else {
                    auth = Intrinsics.areEqual(oldItem, newItem);
                }

                return auth;
        }
    }

    /**
     * Identity check for mixed feed lists; the cast of the wrapped item depends on itemType, so a
     * ModEntry holding the wrong model class throws ClassCastException.
     */
    public final boolean haveSameId(FeedItem oldItem, FeedItem newItem) {
        Object oldId;
        Object newId;
        boolean auth;
        switch(this.itemType) {
            case 1:
                if (oldItem instanceof ModEntry && newItem instanceof ModEntry) {
                    oldId = ((DownloadedModEntity)((ModEntry)oldItem).item).getId();
                    newId = ((DownloadedModEntity)((ModEntry)newItem).item).getId();
                    auth = Intrinsics.areEqual(oldId, newId);
                } else if (oldItem instanceof HeaderEntry && newItem instanceof HeaderEntry) {
                    HeaderEntry oh = (HeaderEntry) oldItem;
                    HeaderEntry nh = (HeaderEntry)newItem;
                    // Headers are matched by full equality here, while areModelsEqual compares
                    // only their ids.
                    auth = Intrinsics.areEqual(oh.header, nh.header);
                } else {
                    auth = Intrinsics.areEqual(oldItem, newItem);
                }

                return auth;
            case 2:
                if (oldItem instanceof ModEntry && newItem instanceof ModEntry) {
                    oldId = ((ItemElementMod)((ModEntry)oldItem).item).getId();
                    newId = ((ItemElementMod)((ModEntry)newItem).item).getId();
                    auth = Intrinsics.areEqual(oldId, newId);
                } else if (oldItem instanceof HeaderEntry && newItem instanceof HeaderEntry) {
                    HeaderEntry oh = (HeaderEntry) oldItem;
                    HeaderEntry nh = (HeaderEntry)newItem;
                    auth = Intrinsics.areEqual(oh.header, nh.header);
                } else {
                    auth = Intrinsics.areEqual(oldItem, newItem);
                }

                return auth;
            // Type 3 reaches this branch, and so would any itemType other than 1 or 2 that calls
            // this method.
            default:
                if (oldItem instanceof ModEntry && newItem instanceof ModEntry) {
                    oldId = ((Mod)((ModEntry)oldItem).item).getId();
                    newId = ((Mod)((ModEntry)newItem).item).getId();
                    auth = Intrinsics.areEqual(oldId, newId);
                } else if (oldItem instanceof HeaderEntry && newItem instanceof HeaderEntry) {
                    HeaderEntry oh = (HeaderEntry) oldItem;
                    HeaderEntry nh = (HeaderEntry)newItem;
                    auth = Intrinsics.areEqual(oh.header, nh.header);
                } else {
                    auth = Intrinsics.areEqual(oldItem, newItem);
                }

                return auth;
        }
    }
}
