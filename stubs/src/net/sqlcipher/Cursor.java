// Stand-in for SQLCipher for Android (net.sqlcipher), reached by greenDAO's getEncryptedWritableDb: the host can't
// load SQLCipher's native library, so the database is opened through Android's own SQLite. Query result type.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
