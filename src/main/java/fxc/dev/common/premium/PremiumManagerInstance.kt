/*
 * Function object whose every call builds a new PremiumManager; the companion keeps one shared
 * factory.
 */
package fxc.dev.common.premium

// Lazily creates the shared PremiumManager.
internal class PremiumManagerInstance : () -> PremiumManager {

  override fun invoke(): PremiumManager {
    return PremiumManager()
  }

  companion object {
    val instance = PremiumManagerInstance()
  }
}
