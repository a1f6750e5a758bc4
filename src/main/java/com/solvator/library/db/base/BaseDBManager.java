package com.solvator.library.db.base;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Database management class
 */
public class BaseDBManager {

    private Context mContext;
    protected BaseDBConfig mDBConfig;
    protected String DB_PATH;//database path
    private static final int BUFFER_SIZE = 1024;

    public BaseDBManager(Context context, BaseDBConfig dbConfig) {
        mContext = context;
        mDBConfig = dbConfig;
        // The app's own databases directory ("/data/data/<package>/databases/" on a device); the
        // trailing separator lets file names be appended directly.
        DB_PATH = context.getDatabasePath(dbConfig.getDBName()).getParent() + File.separator;
        // Runs in the constructor, so the file is in place before any query method builds its
        // path.
        copyDBFile();
    }

    /**
     * Copy database to the specified path.
     */
    private void copyDBFile() {
        File dir = new File(DB_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The old file is removed before the copy, so it is deleted even when the current database
        // already exists.
        if (!TextUtils.isEmpty(mDBConfig.getOldDBName())) {
            File old_dbf = new File(DB_PATH + mDBConfig.getOldDBName());
            if (old_dbf.exists()) {
                old_dbf.delete();
            }
        }

        File dbf = new File(DB_PATH + mDBConfig.getDBName());
        // The asset is copied only when no file exists, so an existing copy is never overwritten,
        // even if the asset changes under the same name.
        if (!dbf.exists()) {
            try {
                InputStream is = mContext.getResources().getAssets().open(
                        mDBConfig.getDBName());
                OutputStream os = new FileOutputStream(dbf);
                byte[] buffer = new byte[BUFFER_SIZE];
                int len;
                // read returns -1 at end of stream, which ends the loop; each chunk is at most
                // BUFFER_SIZE bytes.
                while ((len = is.read(buffer, 0, buffer.length)) > 0) {
                    os.write(buffer, 0, len);
                }
                os.flush();
                os.close();
                is.close();
            } catch (IOException e) {
                // Copy errors are printed and any partial file is removed; construction still completes.
                e.printStackTrace();
                dbf.delete();
            }
        }
    }

}
