/*
 * Pairs an enabled flag with an optional throwable. The class builds two shared instances at class
 * initialization, both left null when Result.disabled is set.
 */
package app.ads;

public final class Marker {
   public static Marker disabledInstance;
   public static Marker enabledInstance;
   public final boolean enabled;
   public final Throwable throwable;

   static {
      Marker disabledMarker;
      Marker enabledMarker;
      // Result.disabled is read once, during class initialization, so changing it later does not
      // create the instances.
      if (Result.disabled) {
         disabledMarker = null;
         enabledMarker = null;
      } else {
         disabledMarker = new Marker((Throwable)null, false);
         enabledMarker = new Marker((Throwable)null, true);
      }

      disabledInstance = disabledMarker;
      enabledInstance = enabledMarker;
   }

   public Marker(Throwable throwable, boolean enabled) {
      this.enabled = enabled;
      this.throwable = throwable;
   }
}
