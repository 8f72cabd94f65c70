/*
 * Converts a downloaded entity into an ItemElementMod. It keeps id, title, preview, description
 * and the lock flag, and drops download-only fields such as resource and path.
 */
package fxc.dev.core.domain.model;

public final class DownloadedModEntityKt {
    public static final ItemElementMod toItemElementMod(DownloadedModEntity entity) {
        return new ItemElementMod(
                entity.getId(),
                entity.getTitle(),
                entity.getPreview(),
                entity.getDescription(),
                entity.isLock()
        );
    }
}
