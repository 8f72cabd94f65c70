package fxc.dev.fox_billing.model

/** How a product is sold: once, or as a subscription. */
enum class IAPProductType { InApp, Subs }
