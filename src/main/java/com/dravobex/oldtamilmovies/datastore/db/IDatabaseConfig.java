/*
 * Shared constants naming the bundled SQLite file, its schema version and the four table names.
 */
package com.dravobex.oldtamilmovies.datastore.db;

public interface IDatabaseConfig {

	int DATABASE_VERSION = 1;
	String DATABASE_NAME = "db.sqlite";


	String TABLE_CACHING = "caching";
	String TABLE_FAVORITE = "favorite";
	String TABLE_HISTORY = "history";
	String TABLE_MYLIST = "mylist";

}
