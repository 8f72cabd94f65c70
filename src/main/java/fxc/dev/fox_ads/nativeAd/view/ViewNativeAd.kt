/*
 * A FrameLayout that inflates a host layout holding a stub, swaps the stub for a chosen ad layout,
 * and wraps that layout in a SkeletonLayout placed where it was. The init block runs before the
 * constructor body, so binding is set by the time it is read there. The constructor sets
 * inflatedView and skeleton once. populateAd reads them to find a NativeAdView, either the
 * inflated view itself or one of its direct children, and passes it with the ad to
 * NativeAdPopulator.
 */
package fxc.dev.fox_ads.nativeAd.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.core.view.children
import binding.LayoutBinding
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import logging.Logger
import melon.playground.mod.addons.R
import populator.NativeAdPopulator
import skeleton.SkeletonColorConfig
import styleable.StyleableAttributes
import views.ViewFinder

class ViewNativeAd : FrameLayout {

    private val binding: LayoutBinding?

    private var inflatedView: View? = null
    private var skeleton: SkeletonLayout? = null

    init {
        // Inflated with no parent, so it gets no layout params from this view until addView
        // attaches it below.
        val view = LayoutInflater.from(context).inflate(R.layout.view_native_ad, null, false)
        // Fails at once, naming the resource, if the host layout has no stub.
        val stub = ViewFinder.findChildViewById(R.id.layout_stub, view) as ViewStub?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.layout_stub)
            )
        // Assumes the host layout's root is a FrameLayout, or this cast throws.
        val root = view as FrameLayout
        binding = LayoutBinding(root, stub, 1)
        addView(root)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Each attribute missing from attrs falls back to the default resource passed to its
        // getter.
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttributes.viewNativeAd, 0, 0)
        val backgroundColor = typedArray.getColor(
            0,
            resources.getColor(R.color.nativeBackgroundColor, context.theme)
        )
        val layoutRes = typedArray.getResourceId(
            2,
            R.layout.layout_medium_native_ads
        )
        val skeletonColor = typedArray.getColor(
            1,
            resources.getColor(R.color.viewNativeAdMaskColor, context.theme)
        )
        val skeletonShimmerColor = typedArray.getColor(
            3,
            resources.getColor(R.color.viewNativeAdShimmerColor, context.theme)
        )
        // Recycled only after all four values are read, because a recycled TypedArray must not be
        // used again.
        typedArray.recycle()
        binding?.apply {
            /**
             * Inflate layout
             */
            stub.layoutResource = layoutRes
            // A ViewStub inflates once and replaces itself in its parent with the new view.
            inflatedView = stub.inflate()
            root.setBackgroundColor(backgroundColor)
            /**
             * Provide skeleton view
             */
            skeleton = inflatedView?.let { view ->
                val config = SkeletonColorConfig(
                    maskColor = skeletonColor,
                    maskShimmerColor = skeletonShimmerColor,
                    gradientDirection = SkeletonLayout.g
                )
                // The view is removed and the skeleton is added at the same index with the same
                // params, so it takes the view's slot.
                val parent = view.parent as? ViewGroup
                val index = parent?.indexOfChild(view) ?: 0
                val params = view.layoutParams
                parent?.removeView(view)
                val layout = SkeletonLayout(view, config)
                if (params != null) {
                    layout.layoutParams = params
                }
                parent?.addView(layout, index)
                layout
            }
            skeleton?.c()
        }
    }

    fun populateAd(nativeAd: NativeAd) {
        Logger.log()
        // The NativeAdView case must come first, since a NativeAdView is also a ViewGroup.
        when (val inflatedView = inflatedView) {
            is NativeAdView -> {
                skeleton?.b()
                NativeAdPopulator.populate(nativeAd, inflatedView)
            }
            is ViewGroup -> {
                // Only direct children are searched, and the first NativeAdView wins. If none is
                // found, nothing happens and nothing is logged.
                for (view in inflatedView.children) {
                    if (view is NativeAdView) {
                        skeleton?.b()
                        NativeAdPopulator.populate(nativeAd, view)
                        break
                    }
                }
            }
            else -> {
                Logger.logUnsupported()
            }
        }
    }

}
