/*
 * Adapts a SQLCipher SQLiteDatabase to the SerializerRegistry interface by forwarding each call to
 * it. Compiled statements are wrapped in SqlCipherStatement, and getDatabase returns the raw
 * database.
 */
package unnamed;

import android.database.Cursor;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

public final class SqlCipherDatabaseWrapper
    implements SerializerRegistry {

  public final SQLiteDatabase db;

  public SqlCipherDatabaseWrapper(SQLiteDatabase db) {
    this.db = db;
  }

  @Override
  public void beginTransaction() {
    db.beginTransaction();
  }

  @Override
  public void setTransactionSuccessful() {
    db.setTransactionSuccessful();
  }

  /**
   * Follows the SQLite transaction pattern: work begun with beginTransaction is committed here
   * only if setTransactionSuccessful was called first. Otherwise it is rolled back.
   */
  @Override
  public void endTransaction() {
    db.endTransaction();
  }

  @Override
  public CompiledStatement compileStatement(String statement) {
    SQLiteStatement sqLiteStatement = db.compileStatement(statement);
    return new SqlCipherStatement(sqLiteStatement);
  }

  @Override
  public void execSQL(String sql) {
    db.execSQL(sql);
  }

  @Override
  public void execSQL(String sql, Object[] bindArgs) {
    db.execSQL(sql, bindArgs);
  }

  @Override
  public Cursor rawQuery(String sql, String[] selectionArgs) {
    return db.rawQuery(sql, selectionArgs);
  }

  @Override
  public Object getDatabase() {
    return db;
  }

  @Override
  public boolean isDbLockedByCurrentThread() {
    return db.isDbLockedByCurrentThread();
  }
}
