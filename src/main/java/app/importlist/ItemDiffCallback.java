/*
 * Tells DiffUtil which rows of a RecyclerView list stay the same and which need rebinding, for six
 * kinds of list chosen by itemType. areItemsTheSame decides identity, and areContentsTheSame then
 * decides whether a matched row changed. Kinds 1 to 3 hold ModEntry and HeaderEntry wrappers and
 * go through haveSameId and areModelsEqual, which unwrap them. The other kinds compare the raw
 * objects or one id field.
 */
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
    public final boolean areContentsTheSame(Object first, Object second) {
        switch(this.itemType) {
            case 0:
                // Whole-object equality: an ImportFileItem renamed under the same id counts as
                // changed, and its row is rebound.
                return Intrinsics.areEqual(first, second);
            case 1:
                return this.areModelsEqual((FeedItem)first, (FeedItem)second);
            case 2:
                return this.areModelsEqual((FeedItem)first, (FeedItem)second);
            case 3:
                return this.areModelsEqual((FeedItem)first, (FeedItem)second);
            case 4:
                // Type rows compare with equals here, while their identity rests on getIdType
                // alone.
                return Intrinsics.areEqual(first, second);
            default:
                // Status rows count as unchanged when their selected flag is identical, ignoring
                // every other field.
                return ((StatusEntry)first).selected == ((StatusEntry)second).selected;
        }
    }

    @Override
    public final boolean areItemsTheSame(Object first, Object second) {
        switch(this.itemType) {
            case 0: {
                ImportFileItem oldItem = (ImportFileItem) first;
                ImportFileItem newItem = (ImportFileItem)second;
                // Only the id decides identity. A file renamed from "a.zip" to "b.zip" under the
                // same id stays the same row and is then checked by areContentsTheSame.
                String oldId = oldItem.itemId;
                String newId = newItem.itemId;
                return Intrinsics.areEqual(oldId, newId);
            }
            case 1:
                return this.haveSameId((FeedItem)first, (FeedItem)second);
            case 2:
                return this.haveSameId((FeedItem)first, (FeedItem)second);
            case 3:
                return this.haveSameId((FeedItem)first, (FeedItem)second);
            case 4: {
                Type oldItem = (Type) first;
                Type newItem = (Type)second;
                String oldId = oldItem.getIdType();
                String newId = newItem.getIdType();
                return Intrinsics.areEqual(oldId, newId);
            }
            default:
                // Status rows use whole-object equality for identity as well. Whether a row whose
                // selected flag flipped is matched and rebound, or replaced, therefore depends on
                // how StatusEntry.equals treats that flag.
                return Intrinsics.areEqual((StatusEntry) first, (StatusEntry)second);
        }
    }

    /**
     * Compares the contents of two feed rows. All three branches are identical, so itemType has no
     * effect here. A ModEntry pair compares its wrapped items, a HeaderEntry pair compares only
     * its slot ids, and a mixed or other pair falls back to equality of the wrappers themselves.
     */
    public final boolean areModelsEqual(FeedItem oldItem, FeedItem newItem) {
        boolean same;
        ModEntry oldModel;
        ModEntry newModel;
        switch(this.itemType) {
            case 1:
                if (oldItem instanceof ModEntry && newItem instanceof ModEntry) {
                    oldModel = (ModEntry) oldItem;
                    newModel = (ModEntry)newItem;
                    same = Intrinsics.areEqual(oldModel.item, newModel.item);
                } else if (oldItem instanceof HeaderEntry && newItem instanceof HeaderEntry) {
                    HeaderEntry oldHeader = (HeaderEntry) oldItem;
                    HeaderEntry newHeader = (HeaderEntry)newItem;
                    // Only the slot id matters for header contents, so a header whose slot keeps
                    // its id but changes other fields is not rebound.
                    same = Intrinsics.areEqual(oldHeader.slot.getId(), newHeader.slot.getId());
                } else {
                    same = Intrinsics.areEqual(oldItem, newItem);
                }

                return same;
            case 2:
                if (oldItem instanceof ModEntry && newItem instanceof ModEntry) {
                    oldModel = (ModEntry) oldItem;
                    newModel = (ModEntry)newItem;
                    same = Intrinsics.areEqual(oldModel.item, newModel.item);
                } else if (oldItem instanceof HeaderEntry && newItem instanceof HeaderEntry) {
                    HeaderEntry oldHeader = (HeaderEntry) oldItem;
                    HeaderEntry newHeader = (HeaderEntry)newItem;
                    same = Intrinsics.areEqual(oldHeader.slot.getId(), newHeader.slot.getId());
                } else {
                    same = Intrinsics.areEqual(oldItem, newItem);
                }

                return same;
            default:
                if (oldItem instanceof ModEntry && newItem instanceof ModEntry) {
                    oldModel = (ModEntry) oldItem;
                    newModel = (ModEntry)newItem;
                    same = Intrinsics.areEqual(oldModel.item, newModel.item);
                } else if (oldItem instanceof HeaderEntry && newItem instanceof HeaderEntry) {
                    HeaderEntry oldHeader = (HeaderEntry) oldItem;
                    HeaderEntry newHeader = (HeaderEntry)newItem;
                    same = Intrinsics.areEqual(oldHeader.slot.getId(), newHeader.slot.getId());
                } else {
                    same = Intrinsics.areEqual(oldItem, newItem);
                }

                return same;
        }
    }

    /**
     * Decides the identity of two feed rows. A ModEntry pair is cast to the model type that
     * itemType implies and compared by getId: DownloadedModEntity for 1, ItemElementMod for 2, and
     * Mod for 3 and any other value. A wrapped item of another type throws ClassCastException. A
     * ModEntry paired with a HeaderEntry falls back to equality of the wrappers.
     */
    public final boolean haveSameId(FeedItem oldItem, FeedItem newItem) {
        Object oldId;
        Object newId;
        boolean same;
        switch(this.itemType) {
            case 1:
                if (oldItem instanceof ModEntry && newItem instanceof ModEntry) {
                    oldId = ((DownloadedModEntity)((ModEntry)oldItem).item).getId();
                    newId = ((DownloadedModEntity)((ModEntry)newItem).item).getId();
                    // Example: an old and a new ModEntry whose entities report the same id match
                    // here. If the entities differ in other fields, areModelsEqual then reports a
                    // change, and the row is rebound in place rather than removed and inserted.
                    same = Intrinsics.areEqual(oldId, newId);
                } else if (oldItem instanceof HeaderEntry && newItem instanceof HeaderEntry) {
                    HeaderEntry oldHeader = (HeaderEntry) oldItem;
                    HeaderEntry newHeader = (HeaderEntry)newItem;
                    // Identity compares whole slot objects by equals, while contents compare only
                    // slot ids.
                    same = Intrinsics.areEqual(oldHeader.slot, newHeader.slot);
                } else {
                    same = Intrinsics.areEqual(oldItem, newItem);
                }

                return same;
            case 2:
                if (oldItem instanceof ModEntry && newItem instanceof ModEntry) {
                    oldId = ((ItemElementMod)((ModEntry)oldItem).item).getId();
                    newId = ((ItemElementMod)((ModEntry)newItem).item).getId();
                    same = Intrinsics.areEqual(oldId, newId);
                } else if (oldItem instanceof HeaderEntry && newItem instanceof HeaderEntry) {
                    HeaderEntry oldHeader = (HeaderEntry) oldItem;
                    HeaderEntry newHeader = (HeaderEntry)newItem;
                    same = Intrinsics.areEqual(oldHeader.slot, newHeader.slot);
                } else {
                    same = Intrinsics.areEqual(oldItem, newItem);
                }

                return same;
            default:
                if (oldItem instanceof ModEntry && newItem instanceof ModEntry) {
                    oldId = ((Mod)((ModEntry)oldItem).item).getId();
                    newId = ((Mod)((ModEntry)newItem).item).getId();
                    same = Intrinsics.areEqual(oldId, newId);
                } else if (oldItem instanceof HeaderEntry && newItem instanceof HeaderEntry) {
                    HeaderEntry oldHeader = (HeaderEntry) oldItem;
                    HeaderEntry newHeader = (HeaderEntry)newItem;
                    same = Intrinsics.areEqual(oldHeader.slot, newHeader.slot);
                } else {
                    same = Intrinsics.areEqual(oldItem, newItem);
                }

                return same;
        }
    }
}
