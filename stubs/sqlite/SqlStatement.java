// Stand-in for androidx.sqlite.db.SupportSQLiteStatement under an invented name (not a dependency here): app/room calls none of its members.
package sqlite;

public interface SqlStatement {
}
