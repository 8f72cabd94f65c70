/*
 * Immutable snapshot of media ad settings, copied field by field from a MediaOptionsBuilder at
 * construction, so later changes to the builder's fields do not reach an existing instance.
 */
package app.widget;

import admedia.MediaContentSource;

public final class MediaOptions {

  public final boolean startMuted;
  public final int adChoicesPlacement;
  public final int mediaAspectRatio;
  public final boolean requestMultipleImages;
  public final int videoOptions;
  public final MediaContentSource mediaContent;
  public final boolean customControlsRequested;

  /**
   * The builder must be non-null; its mediaContent object is shared by reference, not copied.
   */
  public MediaOptions(MediaOptionsBuilder builder) {
    this.startMuted = builder.startMuted;
    this.adChoicesPlacement = builder.adChoicesPlacement;
    this.mediaAspectRatio = builder.mediaAspectRatio;
    this.requestMultipleImages = builder.requestMultipleImages;
    this.videoOptions = builder.videoOptions;
    this.mediaContent = builder.mediaContent;
    this.customControlsRequested = builder.customControlsRequested;
  }
}
