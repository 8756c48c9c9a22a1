/*
 * Represents one cache entry under a key: the clean and dirty file paths for each of its two
 * values, plus flags for readable, current editor and zombie state. snapshot() returns a Snapshot
 * only when the entry is readable, not being edited and not a zombie, and only if every clean file
 * still exists. If a file is missing, the entry is removed instead.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class DiskLruCacheEntry {
	public final DiskCacheEditorOwner cache;
	public final String key;
	public final long[] lengths;
	public final ArrayList cleanFiles;
	public final ArrayList dirtyFiles;
	public boolean readable;
	public NetworkStateMonitor currentEditor;
	public boolean zombie;
	public int sequenceNumber;

	public DiskLruCacheEntry(DiskCacheEditorOwner cache, String str) {
		this.cache = cache;
		this.key = str;
		cache.getClass();
		// The value count is fixed at 2, so lengths and both file lists each hold two items.
		int valueCount = 2;
		this.lengths = new long[valueCount];
		cache.getClass();
		this.cleanFiles = new ArrayList(valueCount);
		cache.getClass();
		this.dirtyFiles = new ArrayList(valueCount);
		// Example: key "abc" gives clean files "abc.0" and "abc.1" and dirty files "abc.0.tmp" and
		// "abc.1.tmp". setLength rewinds the builder to "abc." on each pass.
		StringBuilder sb = new StringBuilder(str);
		sb.append('.');
		int strLength = sb.length();
		cache.getClass();
		for (int i = 0; i < valueCount; i++) {
			sb.append(i);
			this.cleanFiles.add(this.cache.directory.resolve(sb.toString()));
			sb.append(".tmp");
			this.dirtyFiles.add(this.cache.directory.resolve(sb.toString()));
			sb.setLength(strLength);
		}
	}

	public final Snapshot snapshot() {
		DiskCacheEditorOwner cache = this.cache;
		if (readable) {
			if (currentEditor == null) {
				if (!zombie) {
					ArrayList files = cleanFiles;
					int fileCount = files.size();

					for (int index = 0; index < fileCount; ++index) {
						// Any missing clean file removes the whole entry and makes snapshot return
						// null.
						if (!cache.fileSystem.exists((CacheFile) files.get(index))) {
							try {
								cache.removeEntry(this);
							} catch (Exception e) {
								// removeEntry may throw an IOException it does not declare
								if (!(e instanceof IOException)) {
									throw e;
								}
							}

							return null;
						}
					}

					// Incremented for each snapshot that is handed out.
					++sequenceNumber;
					return new Snapshot(cache, this);
				}
			}
		}

		return null;
	}
}
