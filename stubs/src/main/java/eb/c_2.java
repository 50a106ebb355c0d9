/* Stand-in for sqflite's Database (obfuscated): k the last transaction id, l the open one,
   g runs an operation's SQL. */
package eb;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class c_2 {
    public final SQLiteDatabase db;
    public int k;
    public Integer l;

    public c_2(SQLiteDatabase db) {
        this.db = db;
    }

    public boolean g(n.e_2 operation) {
        try {
            List<?> args = (List<?>) operation.d("arguments");
            db.execSQL((String) operation.d("sql"), args == null ? new Object[0] : args.toArray());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
