/*
 * Shows each store product as a selectable purchase card in a RecyclerView list. Items are pairs
 * of an IAPProduct and a Boolean selected flag; setData hands a new list to ListAdapter, which
 * diffs it with ProductDiffCallback and rebinds changed rows. A full bind fills period, price,
 * per-unit and title text from the product's Play Billing details, split between subscriptions and
 * one-time purchases, then wires a click handler and the selection state. A bind with a
 * Boolean.TRUE payload only refreshes the selection, and onProductSelected forwards a choice to
 * the listener passed in by the activity.
 */
package fxc.dev.app.ui.subscription.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.android.billingclient.api.ProductDetails;

import com.google.android.material.card.MaterialCardView;

import fxc.dev.common.extension.ViewExtKt;
import fxc.dev.fox_billing.BillingExtKt;
import fxc.dev.fox_billing.model.IAPProduct;

import fxc.dev.app.ui.subscription.SubscriptionActivity;
import melon.playground.mod.addons.databinding.ItemPurchaseBinding;
import fxc.dev.fox_billing.model.IAPProductType;

import java.text.NumberFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import melon.playground.mod.addons.R;

import java.time.Period;
import java.time.format.DateTimeParseException;

/**
 * The row type is a kotlin Pair of IAPProduct and Boolean; the adapter keeps no list of its own
 * beyond what ListAdapter holds.
 */
public final class SubscriptionAdapter extends ListAdapter {

    public final Context context;

    /**
     * Receives the chosen product and its adapter position when onProductSelected runs.
     */
    public final Function2<IAPProduct, Integer, Unit> listener;


    public SubscriptionAdapter(SubscriptionActivity context, Function2<IAPProduct, Integer, Unit> listener) {
        super(ProductDiffCallback.INSTANCE);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PurchaseViewHolder viewHolder = (PurchaseViewHolder) holder;
        // Each item is a Pair of product and selected flag, unboxed below.
        Pair row = (Pair) getItem(position);

        IAPProduct product = (IAPProduct) row.getFirst();
        boolean isSelected = ((Boolean) row.getSecond()).booleanValue();

        SubscriptionAdapter adapter = viewHolder.adapter;
        ItemPurchaseBinding binding = viewHolder.binding;

        ProductDetails productDetails = product.productDetails;

        // Anything flagged as a subscription or typed other than InApp takes the subscription
        // path; only a non-subscription InApp product is shown as a lifetime purchase.
        if (product.isSubscription || product.type != IAPProductType.InApp) {
            if (productDetails != null) {
                // Offer and pricing phase are picked by the billing extension helpers; a null at
                // either step leaves the period, price and per-unit text as the recycled view had
                // them.
                ProductDetails.SubscriptionOfferDetails offerDetail = BillingExtKt.getSubscriptionOffer(productDetails);
                if (offerDetail != null) {
                    ProductDetails.PricingPhase pricingPhase = BillingExtKt.getPricingPhase(offerDetail);

                    String billingPeriod = pricingPhase != null ? pricingPhase.getBillingPeriod() : null;
                    String periodName;
                    if (billingPeriod == null) {
                        periodName = "";
                    } else {
                        // Billing periods are ISO 8601 durations; only exactly one year, week or
                        // month get a label, so P3M or P6M show an empty period.
                        switch (billingPeriod) {
                            case "P1Y":
                                periodName = adapter.context.getString(R.string.yearly);
                                break;
                            case "P1W":
                                periodName = adapter.context.getString(R.string.weekly);
                                break;
                            case "P1M":
                                periodName = adapter.context.getString(R.string.monthly);
                                break;
                            default:
                                periodName = "";
                                break;
                        }
                    }
                    binding.tvPeriod.setText(periodName);
                    binding.tvPrice.setText(pricingPhase != null ? pricingPhase.getFormattedPrice() : null);

                    // The same period is mapped to the singular unit word and lower-cased with the
                    // root locale, so P1M gives a slash plus the lower-cased month string, and an
                    // unlisted period gives just a slash.
                    String per;
                    if (pricingPhase != null) {
                        String unitPeriod = pricingPhase.getBillingPeriod();
                        String unitName;
                        if (unitPeriod == null) {
                            unitName = "";
                        } else {
                            switch (unitPeriod) {
                                case "P1Y":
                                    unitName = adapter.context.getString(R.string.year);
                                    break;
                                case "P1W":
                                    unitName = adapter.context.getString(R.string.week);
                                    break;
                                case "P1M":
                                    unitName = adapter.context.getString(R.string.month);
                                    break;
                                default:
                                    unitName = "";
                                    break;
                            }
                        }
                        per = unitName.toLowerCase(Locale.ROOT);
                    } else {
                        per = null;
                    }

                    binding.tvPerX.setText("/" + per);
                }
            }
            // Trial rows title themselves with the trial length in days; other subscriptions say
            // popular at position 0 and auto-renew elsewhere.
            if (product.hasFreeTrial()) {
                int trialDays = 0;
                // Trial length is read from the first pricing phase of the first offer, not from
                // the offer picked by the helper above.
                if (product.hasFreeTrial() && productDetails != null) {
                    List offers = productDetails.getSubscriptionOfferDetails();
                    if (offers != null) {
                        ProductDetails.SubscriptionOfferDetails firstOffer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(offers);
                        if (firstOffer != null) {
                            ProductDetails.PricingPhases phases = firstOffer.getPricingPhases();
                            if (phases != null) {
                                List phaseList = phases.getPricingPhaseList();
                                if (phaseList != null) {
                                    ProductDetails.PricingPhase firstPhase = (ProductDetails.PricingPhase) CollectionsKt.firstOrNull((List) phaseList);
                                    if (firstPhase != null) {
                                        String trialPeriod = firstPhase.getBillingPeriod();
                                        if (trialPeriod != null) {
                                            Period duration = null;
                                            try {
                                                // Period.parse turns P1W into 7 days; a string it
                                                // rejects leaves trialDays at 0.
                                                duration = Period.parse(trialPeriod);
                                            } catch (DateTimeParseException e) {
                                                // malformed period: no trial days shown
                                            }
                                            if (duration != null) {
                                                // Months count as 30 days and years as 12 months, so
                                                // P3D gives 3, P1M gives 30 and P1Y gives 360; the
                                                // long total is clamped into int range before the
                                                // cast.
                                                trialDays = (int) RangesKt.coerceIn(duration.toTotalMonths() * 30 + duration.getDays(), -2147483648L, 2147483647L);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ((TextView) binding.tvTitle).setText(adapter.context.getString(R.string.free_trial_name, String.valueOf(trialDays)));
            } else {
                ((TextView) binding.tvTitle).setText(adapter.context.getString(position == 0 ? R.string.popular : R.string.auto_renew));
            }
        } else {
            // Lifetime branch: the per-unit view becomes a struck-through original price instead
            // of a per-period suffix.
            binding.tvPeriod.setText(adapter.context.getString(R.string.life_time));
            binding.tvPerX.setPaintFlags(binding.tvPerX.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The formatted price comes from the one-time offer; without details or an offer the
            // price text is set to null.
            ProductDetails.OneTimePurchaseOfferDetails priceOffer = productDetails != null ? productDetails.getOneTimePurchaseOfferDetails() : null;
            ((TextView) binding.tvPrice).setText(priceOffer != null ? priceOffer.getFormattedPrice() : null);
            if (productDetails != null) {
                ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = productDetails.getOneTimePurchaseOfferDetails();
                if (oneTimeOffer != null) {
                    // Starts empty so a failed currency lookup or format still sets blank text.
                    String originalPrice = "";
                    try {
                        String currencyCode = oneTimeOffer.getPriceCurrencyCode();
                        // struck-through "original" price is shown as twice the real price
                        double amount = oneTimeOffer.getPriceAmountMicros() * 100.0 / 50 / 1E06;
                        // Formatted in the device locale but in the product's currency, with
                        // fraction digits allowed to drop to zero, so a whole amount can print
                        // without decimals.
                        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.getDefault());
                        currencyInstance.setCurrency(Currency.getInstance(currencyCode));
                        currencyInstance.setMinimumFractionDigits(0);
                        originalPrice = currencyInstance.format(amount);
                    } catch (Exception e) {
                        // invalid currency code: leave the original price empty
                    }
                    binding.tvPerX.setText(originalPrice);
                }
            }
            ((TextView) binding.tvTitle).setText(adapter.context.getString(R.string.one_time_payment));
        }

        MaterialCardView root = (MaterialCardView) binding.cvRoot;
        // The click handler is rebuilt on each bind so it carries this row's product and position.
        ViewExtKt.setOnSingleClickListener(root, new IAppProductClickHandler(adapter, product, position));
        viewHolder.updateSelection(isSelected);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase, parent, false);
        // id always holds the id currently being looked up, so the exception names the first
        // missing view.
        int id = R.id.cvPeriod;
        // Each required child is looked up in turn; the first null falls through to the throw
        // below.
        MaterialCardView cvPeriod = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cvPeriod);
        if (cvPeriod != null) {
            // The inflated root is itself the card and is passed both as the binding root and as
            // cvRoot.
            MaterialCardView cvRoot = (MaterialCardView) view;
            id = R.id.ivSelect;
            ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSelect);
            if (ivSelect != null) {
                id = R.id.tvPerX;
                TextView tvPerX = (TextView) ViewBindings.findChildViewById(view, R.id.tvPerX);
                if (tvPerX != null) {
                    id = R.id.tvPeriod;
                    TextView tvPeriod = (TextView) ViewBindings.findChildViewById(view, R.id.tvPeriod);
                    if (tvPeriod != null) {
                        id = R.id.tvPrice;
                        TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrice);
                        if (tvPrice != null) {
                            id = R.id.tvTitle;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                            if (tvTitle != null) {
                                return new PurchaseViewHolder(this, new ItemPurchaseBinding(cvRoot, cvPeriod, cvRoot, ivSelect, tvPerX, tvPeriod, tvPrice, tvTitle));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a child lookup returned null, naming the resource of the id that was
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * ListAdapter diffs the new list against the current one off the main thread and then
     * dispatches updates, so the list passed in should not be changed afterwards.
     */
    public final void setData(List list) {
        submitList(list);
    }

    public final void onProductSelected(IAPProduct product, int position) {
        listener.invoke(product, position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        PurchaseViewHolder viewHolder = (PurchaseViewHolder) holder;
        // No payload means a full rebind, which the base class routes to the two-argument
        // onBindViewHolder above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, position, payloads);
        } else if (Boolean.TRUE.equals(payloads.get(0))) {
            viewHolder.updateSelection(((Boolean) ((Pair) getItem(position)).getSecond()).booleanValue());
        }
    }
}
