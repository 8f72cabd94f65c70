/*
 * Imports mod and save files into a shared storage location chosen by the user. importFile routes
 * by extension: a melmod file is copied into a Mods folder and a melsave file into a Saves folder
 * through moveToStorage. A zip is unpacked next to itself by unzipFile, each extracted entry is
 * fed back through importFile, and then every extracted entry is deleted. Other extensions are
 * ignored. Checked exceptions from both paths escape unchecked through sneakyThrow.
 */
package app.io;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import fxc.dev.core.utils.UriPref;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;

import timber.log.Timber;

public final class ModFileImporter {

	public final Context context;

	public ModFileImporter(Context context) {

		this.context = context;
	}

	public final ArrayList<File> unzipFile(File file) {
		try {
			File parentFile = file.getParentFile();
			ArrayList<File> files = new ArrayList<>();
			ZipFile zipFile = new ZipFile(file);

			try {

				Enumeration entries = zipFile.entries();
				Iterator iterator = Collections.list(entries).iterator();
				// The trailing separator stops a sibling folder from passing the prefix check:
				// with parent /a/b, an entry resolving to /a/bc/x does not start with /a/b/ and is
				// skipped, and so is ../x, which resolves to /a/x.
				String basePath = new File(parentFile, "").getCanonicalPath() + File.separator;

				while (iterator.hasNext()) {

					ZipEntry entry = (ZipEntry) iterator.next();
					File target = new File(parentFile, entry.getName());

					// Skips entries that would land outside the archive's folder
					if (!target.getCanonicalPath().startsWith(basePath)) {
						continue;
					}

					if (entry.isDirectory()) {

						target.mkdirs();
					} else {
						File targetParent = target.getParentFile();

						if (targetParent != null) {

							targetParent.mkdirs();
						}

						// Each stream is closed through closeFinally. On failure it closes the
						// stream, keeps any close error as suppressed under the original
						// throwable, and the original is rethrown; on success it closes with null.
						InputStream inputStream = zipFile.getInputStream(entry);

						try {

							FileOutputStream outputStream = new FileOutputStream(target);

							try {

								ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
							} catch (Throwable e) {

								CloseableKt.closeFinally(outputStream, e);
								throw e;
							}

							CloseableKt.closeFinally(outputStream, null);
						} catch (Throwable e) {

							CloseableKt.closeFinally(inputStream, e);
							throw e;
						}

						CloseableKt.closeFinally(inputStream, null);
					}

					// Directory entries are added as well, so the result lists folders and files
					// in archive order.
					files.add(target);
				}
			} catch (Throwable e) {

				CloseableKt.closeFinally(zipFile, e);
				throw e;
			}

			CloseableKt.closeFinally(zipFile, null);
			return files;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	public final void moveToStorage(File file, boolean isMod) {
		try {
			Context context = this.context;
			DocumentFile root;

			// Below API 29 the stored location is used as a plain file path; from 29 on it is
			// parsed as a tree URI.
			if (Build.VERSION.SDK_INT < 29) {
				String path = UriPref.INSTANCE.getLocationUri();
				root = DocumentFile.fromFile(new File(path));
			} else {
				Uri uri = Uri.parse(UriPref.INSTANCE.getLocationUri());
				String documentId = DocumentsContract.getTreeDocumentId(uri);

				// A URI that already names a document inside the tree keeps that document as the
				// root; otherwise the tree's own root document is used.
				if (DocumentsContract.isDocumentUri(context, uri)) {
					documentId = DocumentsContract.getDocumentId(uri);
				}

				Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, documentId);
				root = DocumentFile.fromTreeUri(context, documentUri);
			}

			String folderName = isMod ? "Mods" : "Saves";
			DocumentFile folder = null;

			for (DocumentFile child : root.listFiles()) {
				if (folderName.equals(child.getName())) {
					folder = child;
					break;
				}
			}

			// createDirectory returning null becomes an IOException. An existing entry with the
			// folder name that is a plain file fails the directory check below instead.
			if (folder == null) {
				folder = root.createDirectory(folderName);
				if (folder == null) {
					throw new IOException("Failed to create directory: ".concat(folderName));
				}
			}

			if (!folder.isDirectory()) {
				throw new IOException(folderName.concat(" is not a directory"));
			}

			String name = file.getName();
			DocumentFile existing = null;

			for (DocumentFile child : folder.listFiles()) {
				if (name.equals(child.getName())) {
					existing = child;
					break;
				}
			}

			// A file with the same name already in the folder is deleted first, so the fresh copy
			// takes its place.
			if (existing != null) {
				existing.delete();
			}

			DocumentFile target = folder.createFile("application/octet-stream", file.getName());
			if (target == null) {
				throw new IOException("Failed to create file: ".concat(file.getName()));
			} else {
				OutputStream outputStream = context.getContentResolver().openOutputStream(target.getUri());
				if (outputStream == null) {
					throw new IOException("Failed to open output stream");
				} else {
					FileInputStream inputStream = new FileInputStream(file);

					try {

						ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
						Timber.Forest.d("Imported %s", file.getName());
					} finally {
						outputStream.close();
						inputStream.close();
					}

				}
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	public final void importFile(File file) {
		String extension = FilesKt.getExtension(file);
		// The switch compares String.hashCode values first, and the equals call confirms the match
		// because different strings can share a hash.
		switch (extension.hashCode()) {
			case -1077788498:
				if (extension.equals("melmod")) {
					this.moveToStorage(file, true);
				}
				break;
			case 120609:
				if (extension.equals("zip")) {
					// Extracted entries are all imported before any is deleted, because
					// moveToStorage reads each file. Directories have an empty extension and fall
					// through, and nested zips recurse. The archive itself is kept.
					ArrayList files = unzipFile(file);
					Iterator iterator = files.iterator();

					while (iterator.hasNext()) {

						this.importFile((File) iterator.next());
					}

					iterator = files.iterator();

					while (iterator.hasNext()) {

						FilesKt.deleteRecursively((File) iterator.next());
					}
				}
				break;
			case 948460881:
				if (extension.equals("melsave")) {
					this.moveToStorage(file, false);
				}
		}

	}

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
