/*
 * Maps a ModDetail either to an ItemElementMod for lists or, with a file path, to a
 * DownloadedModEntity for storage.
 */
package fxc.dev.core.domain.model;

public final class ModDetailKt {
    /**
     * Keeps only five fields; resource, resource size, type and type id are left out.
     */
    public static final ItemElementMod toItemElementMod(ModDetail detail) {
        return new ItemElementMod(
                detail.getId(),
                detail.getTitle(),
                detail.getPreview(),
                detail.getDescription(),
                detail.isLock()
        );
    }

    /**
     * Copies the detail fields in the entity's constructor order and appends the path, which comes
     * from the caller.
     */
    public static final DownloadedModEntity toDownloadedModEntity(ModDetail detail, String path) {
        return new DownloadedModEntity(
                detail.getId(),
                detail.getTitle(),
                detail.getResourceSize(),
                detail.getResource(),
                detail.getType(),
                detail.getIdType(),
                detail.getPreview(),
                detail.getDescription(),
                detail.isLock(),
                path
        );
    }
}
