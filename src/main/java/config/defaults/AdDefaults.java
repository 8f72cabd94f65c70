/*
 * Keeps a reassignable shared current value beside a fixed default DownloadedModDao.
 */
package config.defaults;

import data.mod.DownloadedModDao;

public abstract class AdDefaults {
    public static DownloadedModDao current;
    public static final DownloadedModDao DEFAULT = new DownloadedModDao(null, null, null, 22);
}
