/*
 * Keeps one SQLite database of seven tables behind static methods: ledger entries in TMON,
 * accounts in TACC, users in TAUSR, messages in TAMES, company data in TACOM, plus TAFF and TACU.
 * init stores a single DataBaseHelper, and every query or write goes through open(), which returns
 * that helper's writable database, so init has to run before any other method. Most reads build an
 * SQL string from values passed through the private sqlEscapeString, run it with rawQuery and copy
 * each row into a UserDataH, UserDataAcc, UserDataUs, UserDataMess or UserDataCom by column
 * position. Writes fill ContentValues and call insert or update. Count methods return a cursor's
 * row count, and the grouped-sum methods return how many distinct accounts fall in a numeric range
 * rather than the sums themselves.
 */
package com.belnodex.accountingmini;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * All state is static: the single DBHelper field is shared by every caller, so the methods act on
 * one process-wide database and no instance is needed to use them.
 */
public class DATAAdapter {
	
	/**
	 * As a compile-time true constant it enables every guarded Log call, including the exception
	 * traces written by the catch blocks; setting it false drops those logs.
	 */
	public static final boolean DEBUG = true;
	public static final String LOG_TAG = "DATAAdapter";
	/**
	 * The file name given to SQLiteOpenHelper; with a different name the helper opens or creates a
	 * separate file, and rows stored under the old name are no longer reached.
	 */
	public static final String DATABASE_NAME = "ACC_DATA_BA.db";
	/**
	 * Raising this number makes the helper run onUpgrade on the next open(), which drops and
	 * recreates every table, so stored rows do not survive a version change.
	 */
	public static final int DATABASE_VERSION = 10;
	public static final String TMON_TABLE = "TMON";  // Money transaction table
	/**
	 * Filled by autoincrement, never by addHNewData; the readers take it from cursor position 0
	 * and pass it to setIDC.
	 */
	public static final String KEY_ID = "ID1";  // integer primary key autoincrement
	/**
	 * Entry number that, together with YEA and TPA, picks one entry in getOneDataH, validateHData
	 * and editHData, and is the sort key of most TMON reads.
	 */
	public static final String KEY_ID2 = "ID2";  // integer not null, entry number
	public static final String KEY_DTH = "DTH";  // timestamp not null DEFAULT current_timestamp
	public static final String KEY_YEA = "YEA";  // integer not null, year
	public static final String KEY_CEN = "CEN";  // integer not null
	public static final String KEY_TPA = "TPA";  // integer type of transaction
	public static final String KEY_NOR = "NOR";  // integer not null, account
	public static final String KEY_NOL = "NOL";  // integer not null, contra account
	public static final String KEY_MON = "MON";  // long not null, amount
	public static final String KEY_MOD = "MOD";  // long, amount
	public static final String KEY_CUR = "CUR";  // integer currency
	public static final String KEY_MMT = "MMT";  // text memo / description
	public static final String KEY_ANYN1 = "ANYN1";
	public static final String KEY_ANYN2 = "ANYN2";
	/**
	 * Declared text, and every date-range query compares it with tod1 written as a quoted string,
	 * so those comparisons are textual rather than numeric.
	 */
	public static final String KEY_ANYT1 = "ANYT1";
	public static final String KEY_ANYT2 = "ANYT2";
	
	public static final String TACC_TABLE = "TACC";  // Main Account table 
	/**
	 * An integer primary key without autoincrement is the rowid itself, so addAccNewData must
	 * supply it, and a second insert with the same number is rejected.
	 */
	public static final String KEY_NOC = "NOC";  // Account Number primary key NOC
	public static final String KEY_NAC1 = "NAC1";  // Account Name 
	public static final String KEY_TYC = "TYC";  // Account Type 
	public static final String KEY_ANYN11 = "ANYN11";
	public static final String KEY_ANYN22 = "ANYN22";
	public static final String KEY_ANYT11 = "ANYT11";
	public static final String KEY_ANYT22 = "ANYT22";

	
	public static final String TACU_TABLE = "TACU";  // other account details  
	public static final String KEY_NOU = "NOU";  // primary key autoincrement
	public static final String KEY_NAU = "NAU";  // text name
	public static final String KEY_TPU = "TPU";  // integer type
	public static final String KEY_RZU = "RZU";  // text
	public static final String KEY_REU = "REU";  // long
	public static final String KEY_UNU = "UNU";  // text
	public static final String KEY_UNUR = "UNUR";  // integer

	
	public static final String TAFF_TABLE = "TAFF";  // Various items table
	public static final String KEY_NOF = "NOF";  // primary key autoincrement
	public static final String KEY_NAF = "NAF";  // text
	
	/**
	 * The table has no primary key or unique column, so the same user name can be inserted more
	 * than once; validateUser counts how many rows carry a name.
	 */
	public static final String TAUSR_TABLE = "TAUSR";  // Login Table
	public static final String KEY_NAUSR = "NAUSR";  // NAME of the User
	public static final String KEY_PSUSR = "PSUSR";  // String of password
	public static final String KEY_DATUSR = "DATUSR";  // timestamp not null DEFAULT current_timestamp ADDING DATE
	public static final String KEY_ANYN33 = "ANYN33";   // integer
	public static final String KEY_ANYT33 = "ANYT33";   // text
	
	public static final String TACOM_TABLE = "TACOM"; // Company table
	public static final String KEY_NOCOM = "NOCOM";  // Primary key autoincrement
	public static final String KEY_NACOM = "NACOM";  // string Company name
	public static final String KEY_TYCOM = "TYCOM";  // string Company type
	public static final String KEY_ADCOM = "ADCOM";  // string Company address
	public static final String KEY_PTHCOM = "PTHCOM";  // path
	public static final String KEY_ANYN01 = "ANYN01";   // integer
	public static final String KEY_ANYT01 = "ANYT01";   // text
	
	// messages to user or from user
	public static final String TAMES_TABLE = "TAMES"; //  table 
	/**
	 * Not a key: several rows may share a number, so validateMessNumber and deleNotData match it
	 * together with FRMES or TYMES.
	 */
	public static final String KEY_NOMES = "NOMES";  // integer message number
	public static final String KEY_TYMES = "TYMES";  // integer message type
	public static final String KEY_FRMES = "FRMES";  // integer sender
	public static final String KEY_DTMES = "DTMES";  // Date and time not null DEFAULT current_timestamp
	public static final String KEY_TITMES = "TITMES";  // string  title or snippet (summary)
	public static final String KEY_DATAMES = "DATAMES";  // text data
	public static final String KEY_SITMES = "SITMES";  // from
	public static final String KEY_STATMES = "STATMES";  // integer status
	public static final String KEY_ANYN44 = "ANYN44";
	/**
	 * Sorted and compared as text by the message readers and deletes, so its values order by time
	 * only if they are written in one fixed-width format.
	 */
	public static final String KEY_ANYT44 = "ANYT44";   // text time
	
	/**
	 * onUpgrade drops each table named here before calling onCreate. A table created in onCreate
	 * but left out of this list would survive the drop, its create statement would throw, and
	 * onCreate would skip every create after it.
	 */
	private static final String[] ALL_TABLES = { TMON_TABLE, TACC_TABLE, TAFF_TABLE, TACOM_TABLE , TACU_TABLE, TAUSR_TABLE, TAMES_TABLE};
	
	// create an SQLite database 
	private static final String TMON_CREATE = "create table " + TMON_TABLE + "(" + KEY_ID + 
    " integer primary key autoincrement, " + KEY_ID2 + " integer not null, " + KEY_DTH + " timestamp not null DEFAULT current_timestamp, " 
	 + KEY_YEA + " integer not null, " + KEY_CEN + " integer not null, " + KEY_TPA + " integer, " + KEY_NOR 
    + " integer not null, " + KEY_NOL + " integer not null, " + KEY_MON + " long not null, " + KEY_MOD + " long, " + KEY_CUR 
    + " integer, " + KEY_MMT + " text, " + KEY_ANYN1 + " integer, " + KEY_ANYN2 + " integer, "
    + KEY_ANYT1 + " text, " + KEY_ANYT2 + " text);";
	
	/**
	 * Column order in each create statement fixes the indexes the readers use, since they select *
	 * and read by position; for TACC that is 0 NOC, 1 NAC1 and 2 TYC.
	 */
	private static final String TACC_CREATE =
    "create table " + TACC_TABLE + "(" + KEY_NOC + " integer primary key , " + 
    KEY_NAC1 + " text, " + KEY_TYC + " integer not null, " + 
    KEY_ANYN11 + " integer, " + KEY_ANYN22 + " integer, "
    + KEY_ANYT11 + " text, " + KEY_ANYT22 + " text" + ");";
	
	private static final String TAFF_CREATE =
    "create table " + TAFF_TABLE + "(" + KEY_NOF
   + " integer primary key autoincrement, " + KEY_NAF + " text" + ");";
	
	private static final String TACU_CREATE =
    "create table " + TACU_TABLE + "(" + KEY_NOU + " integer primary key autoincrement, " 
	+ KEY_NAU + " text, " + KEY_TPU + " integer, " + KEY_RZU + " text, " + KEY_REU + " long, "
    + KEY_UNU + " text, " + KEY_UNUR + " integer" + ");";
	
	/**
	 * No key column is declared, so rows carry only the implicit rowid. SELECT * yields NAUSR,
	 * PSUSR, DATUSR, ANYN33 and ANYT33 as indexes 0 to 4, and DATUSR takes its default because
	 * addHNewUser does not set it.
	 */
	private static final String TAUSR_CREATE =
    "create table " + TAUSR_TABLE + "(" + KEY_NAUSR + " text, " 
	+ KEY_PSUSR + " text,  "  +  KEY_DATUSR + " timestamp not null DEFAULT current_timestamp, " + KEY_ANYN33 
    + " integer, "  + KEY_ANYT33 + " text"+ ");";

	
	/**
	 * The message readers depend on this order: SELECT * gives NOMES, TYMES, FRMES, DTMES, TITMES,
	 * DATAMES, SITMES, STATMES, ANYN44 and ANYT44 as indexes 0 to 9.
	 */
	private static final String TAMES_CREATE =
    "create table " + TAMES_TABLE + "(" + KEY_NOMES + " integer, " +  KEY_TYMES + " integer, " + KEY_FRMES + " integer,  " 
    + KEY_DTMES + " timestamp not null DEFAULT current_timestamp, " 
    + KEY_TITMES + " text, " +  KEY_DATAMES + " text, " + KEY_SITMES + " text, " + KEY_STATMES 
    + " integer, " + KEY_ANYN44 + " integer, " + KEY_ANYT44 + " text" + ");";
	
	/**
	 * NOCOM is autoincrement, yet addinfoCom passes its own value, which SQLite stores as given
	 * when no row already holds it.
	 */
	private static final String TACOM_CREATE =
    "create table " + TACOM_TABLE + "(" + KEY_NOCOM + " integer primary key autoincrement, " + KEY_NACOM 
    + " text, " + KEY_TYCOM + " text, " + KEY_ADCOM + " text, " + KEY_PTHCOM
    + " text, " + KEY_ANYN01 + " integer, " + KEY_ANYT01 + " text" + ");";
	
	// instance of SqliteOpenHelper
	private static DataBaseHelper DBHelper = null;
	/**
	 * Empty and protected: the class has no instance state, and the constructor only allows
	 * subclasses to be created.
	 */
	protected DATAAdapter() {}
	
	/**
	 * Creates the helper only on the first call; later calls, whatever context they pass, change
	 * nothing. No database file is opened here, because onCreate or onUpgrade run inside the first
	 * open(). Until this has run, DBHelper is null and open() throws NullPointerException.
	 */
	public static void init(Context ctx) {
		if(DBHelper == null) {
			if(DEBUG) Log.i(LOG_TAG, ctx.toString());
			DBHelper = new DataBaseHelper(ctx);
		}
	}
	
	/**
	 * Connects the schema constants to SQLiteOpenHelper. It creates the seven tables in a file
	 * that has none and rebuilds them when the stored version is lower than DATABASE_VERSION.
	 */
	private static class DataBaseHelper extends SQLiteOpenHelper {
		public DataBaseHelper (Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}
		
		/**
		 * Runs the create statements in sequence on a new file. The first statement that throws
		 * ends the sequence, and its exception is logged here instead of being passed on to
		 * open().
		 */
		@Override
        public void onCreate(SQLiteDatabase db) {
        	if (DEBUG) Log.i(LOG_TAG, "new create");
            try {
            	// None of these tables references another, so their relative order only matters in
            	// that a failure stops the statements after it.
            	db.execSQL(TMON_CREATE);     // tables
            	db.execSQL(TACC_CREATE);
            	db.execSQL(TAFF_CREATE);
            	db.execSQL(TACU_CREATE);
            	db.execSQL(TAUSR_CREATE);
            	db.execSQL(TAMES_CREATE);
            	db.execSQL(TACOM_CREATE);
                
            } catch (Exception e) {
                  if (DEBUG) Log.i(LOG_TAG, "Exception onCreate() exception");
            }
        }
		
		/**
		 * Any rise in version, whatever oldVersion is, goes through the same drop-and-recreate
		 * path, so the tables come back empty and no rows are migrated.
		 */
		@Override 
        public void onUpgrade(SQLiteDatabase db, int oldVersion,int newVersion) {
			if (DEBUG)
				Log.w(LOG_TAG, "Upgrading database from version" + oldVersion
						+ "to" + newVersion + "...");

			// IF EXISTS lets the drop succeed for tables an older file never had, so the loop does
			// not stop partway.
			for (String table : ALL_TABLES) {
				db.execSQL("DROP TABLE IF EXISTS " + table);
			}
			// Reusing onCreate makes the schema after an upgrade identical to a fresh install.
			onCreate(db);
        }
		
	}
	
	/**
	 * Synchronized on the class, so two threads cannot enter getWritableDatabase through this
	 * method at once. The helper returns its cached database; after a reader has called
	 * db.close(), the next call opens the file again.
	 */
	private static synchronized SQLiteDatabase open() throws SQLException {
		return DBHelper.getWritableDatabase();
	}
	
// hardcoded queries
		
	public static List<UserDataH> getAllUserDataH(String year, String type) { // User1 data all
		// Returns every TMON row of one YEA and TPA in ascending ID2 order, or an empty list. Both
		// values are written as quoted literals, but YEA and TPA have integer affinity, so SQLite
		// converts numeric text such as '5' to 5 before comparing, and year "5" matches a stored
		// 5.
		List<UserDataH> contactList = new ArrayList<UserDataH>();
		
		// sqlEscapeString doubles each single quote, so a value containing a quote stays inside
		// its literal; a null argument becomes an empty string.
		type = sqlEscapeString(type);
		year = sqlEscapeString(year);
		// Select All Query
        String selectQuery = "SELECT  * FROM " + TMON_TABLE + " " + " WHERE " + KEY_YEA + "='" + year+"'" + " and " + KEY_TPA+"='"+ type +"'"  + " ORDER BY " + KEY_ID2 + " asc";
        
        // Every query calls open() afresh instead of keeping a database field; the helper hands
        // back the same object while it stays open.
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(selectQuery, null);
        
		// looping through all rows and adding to list objects
        if (cursor.moveToFirst()) {
    	   	do {
        		// Positions follow TMON_CREATE: 0 ID1, 1 ID2, 2 DTH, 3 YEA, 4 CEN, 5 TPA, 6 NOR, 7
        		// NOL, 8 MON, 9 MOD, 10 CUR, 11 MMT, 12 ANYN1, 13 ANYN2, 14 ANYT1, 15 ANYT2.
        		// Integer columns are read as strings and parsed, so a NULL in a nullable column
        		// such as TPA, CUR, ANYN1 or ANYN2 makes parseInt throw NumberFormatException,
        		// which this method does not catch.
        		UserDataH bdata = new UserDataH();
        		bdata.setIDC(Integer.parseInt(cursor.getString(0)));
        		bdata.setIDC2(Integer.parseInt(cursor.getString(1)));
        		bdata.setENTRYH2(cursor.getString(2));
        		bdata.setENTRYH3(Integer.parseInt(cursor.getString(3)));
        		bdata.setENTRYH4(Integer.parseInt(cursor.getString(4)));
        		bdata.setENTRYH5(Integer.parseInt(cursor.getString(5)));
        		bdata.setENTRYH6(Integer.parseInt(cursor.getString(6)));
        		bdata.setENTRYH7(Integer.parseInt(cursor.getString(7)));
        		bdata.setENTRYH8(cursor.getLong(8));
        		bdata.setENTRYH9(cursor.getLong(9));
        		bdata.setENTRYH10(Integer.parseInt(cursor.getString(10)));
        		bdata.setENTRYH11(cursor.getString(11));
        		bdata.setENTRYH12(Integer.parseInt(cursor.getString(12)));
        		bdata.setENTRYH13(Integer.parseInt(cursor.getString(13)));
        		bdata.setENTRYH14(cursor.getString(14));
        		bdata.setENTRYH15(cursor.getString(15));
        	  	contactList.add(bdata);
        	} while (cursor.moveToNext());
        }
        // Closing the cursor frees its window; the database stays open for the next caller.
        cursor.close();
		// return contact list
 		return contactList;
	}
	
	/**
	 * Same as getAllUserDataH, with ANYT1 >= tod1 added. ANYT1 is text and tod1 is concatenated as
	 * a quoted string, so the test compares characters, not numbers. With tod1 = 1000, a stored
	 * "1500" passes and "0999" fails, as numbers would, but "999" also passes because '9' sorts
	 * after '1'. Values compare like numbers only when they have the same number of digits.
	 */
	public static List<UserDataH> getAllUserDataHFrom(String year, String type, long tod1) { // User1 data from a date
		List<UserDataH> contactList = new ArrayList<UserDataH>();
		
		type = sqlEscapeString(type);
		year = sqlEscapeString(year);
		// Select All Query
        String selectQuery = "SELECT  * FROM " + TMON_TABLE + " " + " WHERE " + KEY_YEA + "='" + year+"'" + " and " + KEY_TPA+"='"+ type +"'" + " and " + KEY_ANYT1+" >='"+ tod1 +"'"  + " ORDER BY " + KEY_ID2 + " asc";
        
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(selectQuery, null);
 
		// looping through all rows and adding to list objects
        if (cursor.moveToFirst()) {
    	   	do {
        		UserDataH bdata = new UserDataH();
        		bdata.setIDC(Integer.parseInt(cursor.getString(0)));
        		bdata.setIDC2(Integer.parseInt(cursor.getString(1)));
        		bdata.setENTRYH2(cursor.getString(2));
        		bdata.setENTRYH3(Integer.parseInt(cursor.getString(3)));
        		bdata.setENTRYH4(Integer.parseInt(cursor.getString(4)));
        		bdata.setENTRYH5(Integer.parseInt(cursor.getString(5)));
        		bdata.setENTRYH6(Integer.parseInt(cursor.getString(6)));
        		bdata.setENTRYH7(Integer.parseInt(cursor.getString(7)));
        		bdata.setENTRYH8(cursor.getLong(8));
        		bdata.setENTRYH9(cursor.getLong(9));
        		bdata.setENTRYH10(Integer.parseInt(cursor.getString(10)));
        		bdata.setENTRYH11(cursor.getString(11));
        		bdata.setENTRYH12(Integer.parseInt(cursor.getString(12)));
        		bdata.setENTRYH13(Integer.parseInt(cursor.getString(13)));
        		bdata.setENTRYH14(cursor.getString(14));
        		bdata.setENTRYH15(cursor.getString(15));
        	    contactList.add(bdata);
        	} while (cursor.moveToNext());
        }
        cursor.close();
		// return contact list
 		return contactList;
	}
	
	
	/**
	 * Rows with TPA 1 or 2 whose ANYT1 is below tod1, across all years. The text-comparison rule
	 * of getAllUserDataHFrom applies.
	 */
	public static List<UserDataH> getAllUserDataHOpening(long tod1) { // User1 data opening/
		List<UserDataH> contactList = new ArrayList<UserDataH>();
		
		// The fixed literals 1 and 2 come out of sqlEscapeString unchanged. The parentheses around
		// the two TPA tests keep the OR separate from the ANYT1 test; without them AND would bind
		// only to the second TPA test.
		String typ1 = sqlEscapeString("1"); 
		String typ2 = sqlEscapeString("2");
		// Select All Query
        String selectQuery = "SELECT  * FROM " + TMON_TABLE + " " + " WHERE (" + KEY_TPA + "='"+ typ1 +"'" + " or " + KEY_TPA+"='" + typ2  +"')" +" and " + KEY_ANYT1+" <'"+ tod1 +"'"  + " ORDER BY " + KEY_ID2 + " asc";
        
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(selectQuery, null);
      
		// looping through all rows and adding to list objects
        if (cursor.moveToFirst()) {
    	   	do {
        		UserDataH bdata = new UserDataH();
        		bdata.setIDC(Integer.parseInt(cursor.getString(0)));
        		bdata.setIDC2(Integer.parseInt(cursor.getString(1)));
        		bdata.setENTRYH2(cursor.getString(2));
        		bdata.setENTRYH3(Integer.parseInt(cursor.getString(3)));
        		bdata.setENTRYH4(Integer.parseInt(cursor.getString(4)));
        		bdata.setENTRYH5(Integer.parseInt(cursor.getString(5)));
        		bdata.setENTRYH6(Integer.parseInt(cursor.getString(6)));
        		bdata.setENTRYH7(Integer.parseInt(cursor.getString(7)));
        		bdata.setENTRYH8(cursor.getLong(8));
        		bdata.setENTRYH9(cursor.getLong(9));
        		bdata.setENTRYH10(Integer.parseInt(cursor.getString(10)));
        		bdata.setENTRYH11(cursor.getString(11));
        		bdata.setENTRYH12(Integer.parseInt(cursor.getString(12)));
        		bdata.setENTRYH13(Integer.parseInt(cursor.getString(13)));
        		bdata.setENTRYH14(cursor.getString(14));
        		bdata.setENTRYH15(cursor.getString(15));
        	  	contactList.add(bdata);
        	} while (cursor.moveToNext());
        }
        cursor.close();
		// return contact list
 		return contactList;
	}
	
	
	/**
	 * Every TMON row whose ANYT1 sorts below tod1 as text, whatever its YEA or TPA, in ID2 order.
	 * tod1 is a long, so its decimal form holds no quote and needs no escaping.
	 */
	public static List<UserDataH> getAllUserDataHOpeningAllTypes(long tod1) { // User1 data opening, all types
		List<UserDataH> contactList = new ArrayList<UserDataH>();
		
	
		// Select All Query
        String selectQuery = "SELECT  * FROM " + TMON_TABLE + " " + " WHERE  " +" " + KEY_ANYT1+" <'"+ tod1 +"'"  + " ORDER BY " + KEY_ID2 + " asc";
        
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(selectQuery, null);
      
		// looping through all rows and adding to list objects
        if (cursor.moveToFirst()) {
    	   	do {
        		UserDataH bdata = new UserDataH();
        		bdata.setIDC(Integer.parseInt(cursor.getString(0)));
        		bdata.setIDC2(Integer.parseInt(cursor.getString(1)));
        		bdata.setENTRYH2(cursor.getString(2));
        		bdata.setENTRYH3(Integer.parseInt(cursor.getString(3)));
        		bdata.setENTRYH4(Integer.parseInt(cursor.getString(4)));
        		bdata.setENTRYH5(Integer.parseInt(cursor.getString(5)));
        		bdata.setENTRYH6(Integer.parseInt(cursor.getString(6)));
        		bdata.setENTRYH7(Integer.parseInt(cursor.getString(7)));
        		bdata.setENTRYH8(cursor.getLong(8));
        		bdata.setENTRYH9(cursor.getLong(9));
        		bdata.setENTRYH10(Integer.parseInt(cursor.getString(10)));
        		bdata.setENTRYH11(cursor.getString(11));
        		bdata.setENTRYH12(Integer.parseInt(cursor.getString(12)));
        		bdata.setENTRYH13(Integer.parseInt(cursor.getString(13)));
        		bdata.setENTRYH14(cursor.getString(14));
        		bdata.setENTRYH15(cursor.getString(15));
        	  	contactList.add(bdata);
        	} while (cursor.moveToNext());
        }
        cursor.close();
		// return contact list
 		return contactList;
	}
	
	/**
	 * The type argument is matched against YEA, TPA is fixed to 1 or 2, and ANYT1 must be at least
	 * tod1 as text. Rows are sorted by ANYT1 as text first and ID2 second, so entries sharing an
	 * ANYT1 value keep their entry-number order.
	 */
	public static List<UserDataH> getAllUserDataHOfYearFrom(String type, long tod1) { // User1 data of a year from a date
		List<UserDataH> contactList = new ArrayList<UserDataH>();
		
		type = sqlEscapeString(type);
		
		String typ1 = sqlEscapeString("1"); 
		String typ2 = sqlEscapeString("2");
		// Select All Query
        String selectQuery = "SELECT  * FROM " + TMON_TABLE + " " + " WHERE " + KEY_YEA + "='" + type+"'" + " and (" + KEY_TPA + "='"+ typ1 +"'" + " or " + KEY_TPA+"='" + typ2  +"')" +" and " + KEY_ANYT1+" >='"+ tod1 +"'"  + " ORDER BY " + KEY_ANYT1  +", " + KEY_ID2 + " asc";
        
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(selectQuery, null);
      
		// looping through all rows and adding to list objects
        if (cursor.moveToFirst()) {
    	   	do {
        		UserDataH bdata = new UserDataH();
        		bdata.setIDC(Integer.parseInt(cursor.getString(0)));
        		bdata.setIDC2(Integer.parseInt(cursor.getString(1)));
        		bdata.setENTRYH2(cursor.getString(2));
        		bdata.setENTRYH3(Integer.parseInt(cursor.getString(3)));
        		bdata.setENTRYH4(Integer.parseInt(cursor.getString(4)));
        		bdata.setENTRYH5(Integer.parseInt(cursor.getString(5)));
        		bdata.setENTRYH6(Integer.parseInt(cursor.getString(6)));
        		bdata.setENTRYH7(Integer.parseInt(cursor.getString(7)));
        		bdata.setENTRYH8(cursor.getLong(8));
        		bdata.setENTRYH9(cursor.getLong(9));
        		bdata.setENTRYH10(Integer.parseInt(cursor.getString(10)));
        		bdata.setENTRYH11(cursor.getString(11));
        		bdata.setENTRYH12(Integer.parseInt(cursor.getString(12)));
        		bdata.setENTRYH13(Integer.parseInt(cursor.getString(13)));
        		bdata.setENTRYH14(cursor.getString(14));
        		bdata.setENTRYH15(cursor.getString(15));
        	  	contactList.add(bdata);
        	} while (cursor.moveToNext());
        }
        cursor.close();
		// return contact list
 		return contactList;
	}
	
	/**
	 * Entries of one YEA, given as type, in which kacc is either NOR or NOL and ANYT1 is at or
	 * after tod1 as text. A row whose NOR and NOL both equal kacc appears once, since the OR is
	 * one test per row.
	 */
	public static List<UserDataH> getAllUserDataHOfAccountFrom(String kacc, String type, long tod1) { // entries of an account in a year from a date
		List<UserDataH> contactList = new ArrayList<UserDataH>();
		
		type = sqlEscapeString(type);
		kacc = sqlEscapeString(kacc);
		
		
		// Select All Query
        String selectQuery = "SELECT  * FROM " + TMON_TABLE + " " + " WHERE " + KEY_YEA + "='" + type+"'" + " and (" + KEY_NOR + "='"+ kacc +"'" + " or " + KEY_NOL+"='" + kacc  +"')" +" and " + KEY_ANYT1+" >='"+ tod1 +"'"  + " ORDER BY " + KEY_ANYT1  +", " + KEY_ID2 + " asc";
      
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(selectQuery, null);
      
		// looping through all rows and adding to list objects
        if (cursor.moveToFirst()) {
    	   	do {
        		UserDataH bdata = new UserDataH();
        		bdata.setIDC(Integer.parseInt(cursor.getString(0)));
        		bdata.setIDC2(Integer.parseInt(cursor.getString(1)));
        		bdata.setENTRYH2(cursor.getString(2));
        		bdata.setENTRYH3(Integer.parseInt(cursor.getString(3)));
        		bdata.setENTRYH4(Integer.parseInt(cursor.getString(4)));
        		bdata.setENTRYH5(Integer.parseInt(cursor.getString(5)));
        		bdata.setENTRYH6(Integer.parseInt(cursor.getString(6)));
        		bdata.setENTRYH7(Integer.parseInt(cursor.getString(7)));
        		bdata.setENTRYH8(cursor.getLong(8));
        		bdata.setENTRYH9(cursor.getLong(9));
        		bdata.setENTRYH10(Integer.parseInt(cursor.getString(10)));
        		bdata.setENTRYH11(cursor.getString(11));
        		bdata.setENTRYH12(Integer.parseInt(cursor.getString(12)));
        		bdata.setENTRYH13(Integer.parseInt(cursor.getString(13)));
        		bdata.setENTRYH14(cursor.getString(14));
        		bdata.setENTRYH15(cursor.getString(15));
        	  	contactList.add(bdata);
        	} while (cursor.moveToNext());
        }
		// return contact list
 		return contactList;
	}
	
	/**
	 * Entries of every year in which kacc is NOR or NOL and ANYT1 sorts below tod1 as text,
	 * ordered by ANYT1 and then ID2. getAllUserDataHOfAccountBeforeByNumber selects the same rows
	 * but orders them by ID2 alone.
	 */
	public static List<UserDataH> getAllUserDataHOfAccountBefore(String kacc, long tod1) { // entries of an account before a date
		List<UserDataH> contactList = new ArrayList<UserDataH>();
		
		
		kacc = sqlEscapeString(kacc);
		
		
		// Select All Query
        String selectQuery = "SELECT  * FROM " + TMON_TABLE + " " + " WHERE (" + KEY_NOR + "='"+ kacc +"'" + " or " + KEY_NOL+"='" + kacc  +"')" +" and " + KEY_ANYT1+" <'"+ tod1 +"'"  + " ORDER BY " + KEY_ANYT1  +", " + KEY_ID2 + " asc";
        
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(selectQuery, null);
      
		// looping through all rows and adding to list objects
        if (cursor.moveToFirst()) {
    	   	do {
        		UserDataH bdata = new UserDataH();
        		bdata.setIDC(Integer.parseInt(cursor.getString(0)));
        		bdata.setIDC2(Integer.parseInt(cursor.getString(1)));
        		bdata.setENTRYH2(cursor.getString(2));
        		bdata.setENTRYH3(Integer.parseInt(cursor.getString(3)));
        		bdata.setENTRYH4(Integer.parseInt(cursor.getString(4)));
        		bdata.setENTRYH5(Integer.parseInt(cursor.getString(5)));
        		bdata.setENTRYH6(Integer.parseInt(cursor.getString(6)));
        		bdata.setENTRYH7(Integer.parseInt(cursor.getString(7)));
        		bdata.setENTRYH8(cursor.getLong(8));
        		bdata.setENTRYH9(cursor.getLong(9));
        		bdata.setENTRYH10(Integer.parseInt(cursor.getString(10)));
        		bdata.setENTRYH11(cursor.getString(11));
        		bdata.setENTRYH12(Integer.parseInt(cursor.getString(12)));
        		bdata.setENTRYH13(Integer.parseInt(cursor.getString(13)));
        		bdata.setENTRYH14(cursor.getString(14));
        		bdata.setENTRYH15(cursor.getString(15));
        	  	contactList.add(bdata);
        	} while (cursor.moveToNext());
        }
		// return contact list
 		return contactList;
	}
	
	/**
	 * The account number arrives as type and goes into both the NOR and the NOL test. Sorting by
	 * ID2 without YEA places entries of different years that share an entry number next to each
	 * other.
	 */
	public static List<UserDataH> getAllUserDataHOfAccountBeforeByNumber(String type, long tod1) { // entries of an account before a date
		List<UserDataH> contactList = new ArrayList<UserDataH>();
		
		type = sqlEscapeString(type);

		// Select All Query
        String selectQuery = "SELECT  * FROM " + TMON_TABLE + " " + " WHERE (" + KEY_NOR + "='"+ type +"'" + " or " + KEY_NOL+"='" + type  +"')" +" and " + KEY_ANYT1+" <'"+ tod1 +"'"  + " ORDER BY " + KEY_ID2 + " asc";
       
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(selectQuery, null);
      
		// looping through all rows and adding to list objects
        if (cursor.moveToFirst()) {
    	   	do {
        		UserDataH bdata = new UserDataH();
        		bdata.setIDC(Integer.parseInt(cursor.getString(0)));
        		bdata.setIDC2(Integer.parseInt(cursor.getString(1)));
        		bdata.setENTRYH2(cursor.getString(2));
        		bdata.setENTRYH3(Integer.parseInt(cursor.getString(3)));
        		bdata.setENTRYH4(Integer.parseInt(cursor.getString(4)));
        		bdata.setENTRYH5(Integer.parseInt(cursor.getString(5)));
        		bdata.setENTRYH6(Integer.parseInt(cursor.getString(6)));
        		bdata.setENTRYH7(Integer.parseInt(cursor.getString(7)));
        		bdata.setENTRYH8(cursor.getLong(8));
        		bdata.setENTRYH9(cursor.getLong(9));
        		bdata.setENTRYH10(Integer.parseInt(cursor.getString(10)));
        		bdata.setENTRYH11(cursor.getString(11));
        		bdata.setENTRYH12(Integer.parseInt(cursor.getString(12)));
        		bdata.setENTRYH13(Integer.parseInt(cursor.getString(13)));
        		bdata.setENTRYH14(cursor.getString(14));
        		bdata.setENTRYH15(cursor.getString(15));
        	  	contactList.add(bdata);
        	} while (cursor.moveToNext());
        }
		// return contact list
 		return contactList;
	}
	
	/**
	 * Rows matching one YEA, TPA and ID2. The schema has no unique constraint on that combination,
	 * so the list can hold more than one row.
	 */
	public static List<UserDataH> getOneDataH (String year, String type, String tid) { // ONEUser1 data 
		List<UserDataH> contactList = new ArrayList<UserDataH>();
		
		type = sqlEscapeString(type);
		year = sqlEscapeString(year);
		tid = sqlEscapeString(tid);
		
		// Select All Query
        String selectQuery = "SELECT  * FROM " + TMON_TABLE + " " + " WHERE " + KEY_YEA + "='" + year+"'" + " and " + KEY_TPA+"='"+ type +"'" + " and " + KEY_ID2+"='"+ tid +"'"  + " ORDER BY " + KEY_ID2 + " asc";
 
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(selectQuery, null);
       
		// looping through all rows and adding to list objects
        if (cursor.moveToFirst()) {
   	  	do {
       		// Copies only ID2, DTH, NOR, NOL, MON and MMT; ID1 is not read and the other UserDataH
       		// fields stay as the constructor left them.
       		UserDataH bdata = new UserDataH();
       		bdata.setIDC2(Integer.parseInt(cursor.getString(1)));
       		bdata.setENTRYH2(cursor.getString(2));
       		bdata.setENTRYH8(cursor.getLong(8));
       		bdata.setENTRYH6(Integer.parseInt(cursor.getString(6)));
       	    bdata.setENTRYH7(Integer.parseInt(cursor.getString(7)));
       	    bdata.setENTRYH11(cursor.getString(11));
        	contactList.add(bdata);
       	} while (cursor.moveToNext());
       }
		// return contact list
	  cursor.close();
 	  return contactList;
	}
	
	/**
	 * Counts TMON rows sharing one ID2, YEA and TPA, so 0 means no entry of that number exists for
	 * that year and type. Any Throwable, including open() failing before init, is logged and sets
	 * the result to 0, so errors and absent rows both yield 0.
	 */
	public static int validateHData(String id, String year, String type) { // USER1 data validate
		int nr = 0;
		String id1 = sqlEscapeString(id);
		String year1 = sqlEscapeString(year);
		String type1 = sqlEscapeString(type);
		try {
	        // Only ID2 is selected because the method uses nothing but the row count.
	        String countQuery = "SELECT " + KEY_ID2 + " FROM " + TMON_TABLE + " WHERE " + KEY_ID2 +"='"+id1+"'" + " and " + " " + KEY_YEA + "='" + year1+"'" + " and " + " " + KEY_TPA+"='"+ type1 +"'";
	        SQLiteDatabase db = open();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        // getCount runs the query to its end to learn the number of rows, so the result is the
	        // full number of matches.
	        nr = cursor.getCount();
	        cursor.close();
		} catch (Throwable  t) {
			nr = 0;
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t); 
		} 
		return nr;
}

	/**
	 * Number of TMON rows for one YEA and TPA, the same set getAllUserDataH returns; 0 when none
	 * match or when the query throws.
	 */
	public static int validateHDataCount(String year, String type) { // USER1 data count
		int nr = 0;
		String year1 = sqlEscapeString(year);
		String type1 = sqlEscapeString(type);
		try {
	        String countQuery = "SELECT " + KEY_ID2 + " FROM " + TMON_TABLE + " WHERE " + " " + KEY_YEA + "='" + year1+"'" + " and " + " " + KEY_TPA+"='"+ type1 +"'";
	        SQLiteDatabase db = open();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        nr = cursor.getCount();
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t); 
		} 
		return nr;
    }
	
	/**
	 * As validateHDataCount, restricted to ANYT1 >= tod1 compared as text. Matches the rows returned
	 * by getAllUserDataHFrom.
	 */
	public static int validateHDataFrom(String year, String type, long tod1) { // count of a year and type from a date
		int nr = 0;
		String year1 = sqlEscapeString(year);
		String type1 = sqlEscapeString(type);
		try {
	        // The WHERE text repeats the one in getAllUserDataHFrom without the ORDER BY; the
	        // count and that list agree only while both conditions are kept the same.
	        String countQuery = "SELECT " + KEY_ID2 + " FROM " + TMON_TABLE + " WHERE " + " " + KEY_YEA + "='" + year1+"'" + " and " + " " + KEY_TPA+"='"+ type1 +"'" + " and " + KEY_ANYT1+" >='"+ tod1 +"'";
	        SQLiteDatabase db = open();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        nr = cursor.getCount();
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t); 
		} 
		return nr;
	}
	
	/**
	 * Counts the rows returned by getAllUserDataHOpening: TPA 1 or 2 with ANYT1 below tod1.
	 */
	public static int validateHDataOpening(long tod1) { // type 1 and 2 data opening
		int nr = 0;
		String typ1 = sqlEscapeString("1"); 
		String typ2 = sqlEscapeString("2");
		try {
	        // The parenthesised OR repeats getAllUserDataHOpening, so this count equals that
	        // list's size.
	        String countQuery = "SELECT " + KEY_ID2 + " FROM " + TMON_TABLE + " WHERE (" + " " + KEY_TPA + "='"+ typ1 +"'" + " or " + KEY_TPA+"='" + typ2  +"')" +" and " + KEY_ANYT1+" <'"+ tod1 +"'";
	        SQLiteDatabase db = open();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        nr = cursor.getCount();
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t); 
		} 
		return nr;
	}
	
	/**
	 * Counts the rows returned by getAllUserDataHOpeningAllTypes: every row with ANYT1 below tod1.
	 */
	public static int validateHDataOpeningAllTypes(long tod1) { // data opening, all types
		// No argument needs escaping here, because tod1 is a long and the literal holds only its
		// digits.
		int nr = 0;
		try {
	        String countQuery = "SELECT " + KEY_ID2 + " FROM " + TMON_TABLE + " WHERE " + KEY_ANYT1+" <'"+ tod1 +"'";
	        SQLiteDatabase db = open();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        nr = cursor.getCount();
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t); 
		} 
		return nr;
	}
	
	/**
	 * Counts the rows returned by getAllUserDataHOfYearFrom: one YEA, TPA 1 or 2, ANYT1 at or after tod1.
	 */
	public static int validateHDataOfYearFrom(String year, long tod1) { // type 1 and 2 data of a year from a date
		int nr = 0;
		// The year comes in as year here, while getAllUserDataHOfYearFrom receives it as type;
		// both end up compared with YEA.
		String year1 = sqlEscapeString(year);
		String typ1 = sqlEscapeString("1"); 
		String typ2 = sqlEscapeString("2");
		try {
	        String countQuery = "SELECT " + KEY_ID2 + " FROM " + TMON_TABLE + " WHERE " + " " + KEY_YEA + "='" + year1+"'" + " and (" + " " + KEY_TPA + "='"+ typ1 +"'" + " or " + KEY_TPA+"='" + typ2  +"')" +" and " + KEY_ANYT1+" >='"+ tod1 +"'";
	        SQLiteDatabase db = open();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        nr = cursor.getCount();
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t); 
		} 
		return nr;
	}
	
	/**
	 * Counts the rows returned by getAllUserDataHOfAccountFrom: one YEA, kacc on either side, ANYT1 at or
	 * after tod1.
	 */
	public static int validateHDataOfAccountFrom(String kacc, String year, long tod1) { // account data of a year from a date
		int nr = 0;
		String year1 = sqlEscapeString(year);
		kacc = sqlEscapeString(kacc);
		try {
	        // Here YEA is taken from the year argument, while getAllUserDataHOfAccountFrom takes
	        // it from type.
	        String countQuery = "SELECT " + KEY_ID2 + " FROM " + TMON_TABLE + " WHERE " + " " + KEY_YEA + "='" + year1+"'" + " and (" + " " + KEY_NOR + "='"+ kacc +"'" + " or " + KEY_NOL+"='" + kacc  +"')" +" and " + KEY_ANYT1+" >='"+ tod1 +"'";
	        SQLiteDatabase db = open();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        nr = cursor.getCount();
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t); 
		} 
		return nr;
	}
	
	/**
	 * Only the number of result rows is returned, not the sums. GROUP BY NOL yields one row per
	 * distinct NOL in 40001 to 49999 within one YEA, with ANYT1 at or after tod1. BETWEEN includes
	 * both bounds, and because NOL has integer affinity the quoted bounds compare as numbers.
	 * Example: rows with NOL 40001, 40001 and 45000 give 2; NOL 50000 adds nothing; no matching
	 * rows give 0.
	 */
	public static int validateHDataNolGroups4From(String year, long tod1) { // NOL groups 40001-49999 of a year from a date
		int nr = 0;
		year = sqlEscapeString(year);
		String kacc1 = sqlEscapeString("40001");
		String kacc2 = sqlEscapeString("49999");
		try {
	        // The SUM values are never read from the cursor. Without GROUP BY the aggregate would
	        // return a single row even with no matches, and the count would always be 1.
	        String countQuery = "SELECT SUM(" + KEY_MON + ") FROM " + TMON_TABLE + " WHERE " + KEY_YEA + "='" + year+"'" + " and " + " (" + " " + KEY_NOL + " between" + " '"+ kacc1 +"'" + " and " + "'" + kacc2  +"')" +" and " + KEY_ANYT1+" >='"+ tod1 +"'"+ " GROUP BY " + KEY_NOL;
	        SQLiteDatabase db = open();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        nr = cursor.getCount();
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t); 
		} 
		return nr;
	}
	
	
	/**
	 * As validateHDataNolGroups4From, but grouping and filtering on NOR. Returns the number of distinct
	 * NOR accounts from 40001 to 49999.
	 */
	public static int validateHDataNorGroups4From(String year, long tod1) { // NOR groups 40001-49999 of a year from a date
		int nr = 0;
		year = sqlEscapeString(year);
		String kacc1 = sqlEscapeString("40001");
		String kacc2 = sqlEscapeString("49999");
		try {
	        // Grouping on NOR means a row counts toward its NOR account even when its NOL lies
	        // outside the range.
	        String countQuery = "SELECT SUM(" + KEY_MON + ") FROM " + TMON_TABLE + " WHERE " + KEY_YEA + "='" + year+"'" + " and " + " (" + " " + KEY_NOR + " between" + " '"+ kacc1 +"'" + " and " + "'" + kacc2  +"')" +" and " + KEY_ANYT1+" >='"+ tod1 +"'"+ " GROUP BY " + KEY_NOR;
	        SQLiteDatabase db = open();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        nr = cursor.getCount();
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t); 
		} 
		return nr;
	}
	

	/**
	 * Distinct NOL values from 40001 to 49999 among rows of every year whose ANYT1 sorts below
	 * tod1 as text. There is no YEA filter, unlike validateHDataNolGroups4From.
	 */
	public static int validateHDataNolGroups4Before(long tod1) { // NOL groups 40001-49999 before a date
		int nr = 0;
		String kacc1 = sqlEscapeString("40001");
		String kacc2 = sqlEscapeString("49999");
		try {
	        String countQuery = "SELECT SUM(" + KEY_MON + ") FROM " + TMON_TABLE + " WHERE " + " (" + " " + KEY_NOL + " between" + " '"+ kacc1 +"'" + " and " + "'" + kacc2  +"')" +" and " + KEY_ANYT1+" <'"+ tod1 +"'"+ " GROUP BY " + KEY_NOL;
	        SQLiteDatabase db = open();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        nr = cursor.getCount();
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t); 
		} 
		return nr;
	}
	
	
	/**
	 * The NOR counterpart of validateHDataNolGroups4Before: distinct NOR accounts from 40001 to
	 * 49999 with ANYT1 below tod1, across all years.
	 */
	public static int validateHDataNorGroups4Before(long tod1) { // NOR groups 40001-49999 before a date
		int nr = 0;
		String kacc1 = sqlEscapeString("40001");
		String kacc2 = sqlEscapeString("49999");
		try {
	        String countQuery = "SELECT SUM(" + KEY_MON + ") FROM " + TMON_TABLE + " WHERE " + " (" + " " + KEY_NOR + " between" + " '"+ kacc1 +"'" + " and " + "'" + kacc2  +"')" +" and " + KEY_ANYT1+" <'"+ tod1 +"'"+ " GROUP BY " + KEY_NOR;
	        SQLiteDatabase db = open();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        nr = cursor.getCount();
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t); 
		} 
		return nr;
	}
	
	
	/**
	 * Distinct NOR values from 30001 to 39999 in one YEA from tod1 on, the group-4 pattern with
	 * other bounds. Example: NOR 30001, 30002 and 30002 count as 2.
	 */
	public static int validateHDataNorGroups3From(String year, long tod1) { // NOR groups 30001-39999 of a year from a date
		int nr = 0;
		year = sqlEscapeString(year);
		String kacc1 = sqlEscapeString("30001");
		String kacc2 = sqlEscapeString("39999");
		try {
	        String countQuery = "SELECT SUM(" + KEY_MON + ") FROM " + TMON_TABLE + " WHERE " + KEY_YEA + "='" + year+"'" + " and " + " (" + " " + KEY_NOR + " between" + " '"+ kacc1 +"'" + " and " + "'" + kacc2  +"')" +" and " + KEY_ANYT1+" >='"+ tod1 +"'"+ " GROUP BY " + KEY_NOR;
	        SQLiteDatabase db = open();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        nr = cursor.getCount();
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t); 
		} 
		return nr;
	}
	
	/**
	 * Distinct NOL values from 30001 to 39999 in one YEA with ANYT1 at or after tod1. NOL 30000 is
	 * outside, because the range starts at 30001.
	 */
	public static int validateHDataNolGroups3From(String year, long tod1) { // NOL groups 30001-39999 of a year from a date
		int nr = 0;
		year = sqlEscapeString(year);
		String kacc1 = sqlEscapeString("30001");
		String kacc2 = sqlEscapeString("39999");
		try {
	        String countQuery = "SELECT SUM(" + KEY_MON + ") FROM " + TMON_TABLE + " WHERE " + KEY_YEA + "='" + year+"'" + " and " + " (" + " " + KEY_NOL + " between" + " '"+ kacc1 +"'" + " and " + "'" + kacc2  +"')" +" and " + KEY_ANYT1+" >='"+ tod1 +"'"+ " GROUP BY " + KEY_NOL;
	        SQLiteDatabase db = open();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        nr = cursor.getCount();
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t); 
		} 
		return nr;
	}
	
	/**
	 * Distinct NOR values from 30001 to 39999 among rows of every year with ANYT1 below tod1 as
	 * text.
	 */
	public static int validateHDataNorGroups3Before(long tod1) { // NOR groups 30001-39999 before a date
		int nr = 0;
		String kacc1 = sqlEscapeString("30001");
		String kacc2 = sqlEscapeString("39999");
		try {
	        String countQuery = "SELECT SUM(" + KEY_MON + ") FROM " + TMON_TABLE + " WHERE  " + " (" + " " + KEY_NOR + " between" + " '"+ kacc1 +"'" + " and " + "'" + kacc2  +"')" +" and " + KEY_ANYT1+" <'"+ tod1 +"'"+ " GROUP BY " + KEY_NOR;
	        SQLiteDatabase db = open();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        nr = cursor.getCount();
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t); 
		} 
		return nr;
	}

	/**
	 * Distinct NOL values from 30001 to 39999 among rows of every year with ANYT1 below tod1;
	 * 39999 itself is included, since BETWEEN is inclusive.
	 */
	public static int validateHDataNolGroups3Before(long tod1) { // NOL groups 30001-39999 before a date
		int nr = 0;
		String kacc1 = sqlEscapeString("30001");
		String kacc2 = sqlEscapeString("39999");
		try {
	        String countQuery = "SELECT SUM(" + KEY_MON + ") FROM " + TMON_TABLE + " WHERE  " + " (" + " " + KEY_NOL + " between" + " '"+ kacc1 +"'" + " and " + "'" + kacc2  +"')" +" and " + KEY_ANYT1+" <'"+ tod1 +"'"+ " GROUP BY " + KEY_NOL;
	        SQLiteDatabase db = open();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        nr = cursor.getCount();
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t); 
		} 
		return nr;
	}
	
	
	/**
	 * Distinct NOR values from 10001 to 19999 in one YEA with ANYT1 at or after tod1. 19999 is
	 * counted and 20000 is not; 10000 also falls outside.
	 */
	public static int validateHDataNorGroups1From(String year, long tod1) { // NOR groups 10001-19999 of a year from a date
		int nr = 0;
		year = sqlEscapeString(year);
		String kacc1 = sqlEscapeString("10001");
		String kacc2 = sqlEscapeString("19999");
		try {
	        String countQuery = "SELECT SUM(" + KEY_MON + ") FROM " + TMON_TABLE + " WHERE " + KEY_YEA + "='" + year+"'" + " and " + " (" + " " + KEY_NOR + " between" + " '"+ kacc1 +"'" + " and " + "'" + kacc2  +"')" +" and " + KEY_ANYT1+" >='"+ tod1 +"'"+ " GROUP BY " + KEY_NOR;
	        SQLiteDatabase db = open();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        nr = cursor.getCount();
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t); 
		} 
		return nr;
	}
	
	/**
	 * Distinct NOL values from 10001 to 19999 in one YEA with ANYT1 at or after tod1. A NOL used
	 * in ten rows still adds only 1.
	 */
	public static int validateHDataNolGroups1From(String year, long tod1) { // NOL groups 10001-19999 of a year from a date
		int nr = 0;
		year = sqlEscapeString(year);
		String kacc1 = sqlEscapeString("10001");
		String kacc2 = sqlEscapeString("19999");
		try {
	        String countQuery = "SELECT SUM(" + KEY_MON + ") FROM " + TMON_TABLE + " WHERE " + KEY_YEA + "='" + year+"'" + " and " + " (" + " " + KEY_NOL + " between" + " '"+ kacc1 +"'" + " and " + "'" + kacc2  +"')" +" and " + KEY_ANYT1+" >='"+ tod1 +"'"+ " GROUP BY " + KEY_NOL;
	        SQLiteDatabase db = open();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        nr = cursor.getCount();
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t); 
		} 
		return nr;
	}
	
	
	/**
	 * Distinct NOR values from 10001 to 19999 with ANYT1 below tod1, over every year.
	 */
	public static int validateHDataNorGroups1Before(long tod1) { // NOR groups 10001-19999 before a date
		int nr = 0;
		String kacc1 = sqlEscapeString("10001");
		String kacc2 = sqlEscapeString("19999");
		try {
	        String countQuery = "SELECT SUM(" + KEY_MON + ") FROM " + TMON_TABLE + " WHERE   " + " (" + " " + KEY_NOR + " between" + " '"+ kacc1 +"'" + " and " + "'" + kacc2  +"')" +" and " + KEY_ANYT1+" <'"+ tod1 +"'"+ " GROUP BY " + KEY_NOR;
	        SQLiteDatabase db = open();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        nr = cursor.getCount();
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t); 
		} 
		return nr;
	}
	
	
	/**
	 * Distinct NOL values from 10001 to 19999 with ANYT1 below tod1, over every year; 0 when no
	 * entry precedes tod1.
	 */
	public static int validateHDataNolGroups1Before(long tod1) { // NOL groups 10001-19999 before a date
		int nr = 0;
		String kacc1 = sqlEscapeString("10001");
		String kacc2 = sqlEscapeString("19999");
		try {
	        String countQuery = "SELECT SUM(" + KEY_MON + ") FROM " + TMON_TABLE + " WHERE   " + " (" + " " + KEY_NOL + " between" + " '"+ kacc1 +"'" + " and " + "'" + kacc2  +"')" +" and " + KEY_ANYT1+" <'"+ tod1 +"'"+ " GROUP BY " + KEY_NOL;
	        SQLiteDatabase db = open();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        nr = cursor.getCount();
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t); 
		} 
		return nr;
	}
	
	
	/**
	 * Distinct NOL values from 20001 to 29999 in one YEA with ANYT1 at or after tod1.
	 */
	public static int validateHDataNolGroups2From(String year, long tod1) { // NOL groups 20001-29999 of a year from a date
		int nr = 0;
		year = sqlEscapeString(year);
		String kacc1 = sqlEscapeString("20001");
		String kacc2 = sqlEscapeString("29999");
		try {
	        String countQuery = "SELECT SUM(" + KEY_MON + ") FROM " + TMON_TABLE + " WHERE " + KEY_YEA + "='" + year+"'" + " and " + " (" + " " + KEY_NOL + " between" + " '"+ kacc1 +"'" + " and " + "'" + kacc2  +"')" +" and " + KEY_ANYT1+" >='"+ tod1 +"'"+ " GROUP BY " + KEY_NOL;
	        SQLiteDatabase db = open();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        nr = cursor.getCount();
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t); 
		} 
		return nr;
	}
	
	/**
	 * Distinct NOR values from 20001 to 29999 in one YEA with ANYT1 at or after tod1. Example: NOR
	 * 20001 and 29999 give 2, and 30001 is ignored.
	 */
	public static int validateHDataNorGroups2From(String year, long tod1) { // NOR groups 20001-29999 of a year from a date
		int nr = 0;
		year = sqlEscapeString(year);
		String kacc1 = sqlEscapeString("20001");
		String kacc2 = sqlEscapeString("29999");
		try {
	        String countQuery = "SELECT SUM(" + KEY_MON + ") FROM " + TMON_TABLE + " WHERE " + KEY_YEA + "='" + year+"'" + " and " + " (" + " " + KEY_NOR + " between" + " '"+ kacc1 +"'" + " and " + "'" + kacc2  +"')" +" and " + KEY_ANYT1+" >='"+ tod1 +"'"+ " GROUP BY " + KEY_NOR;
	        SQLiteDatabase db = open();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        nr = cursor.getCount();
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t); 
		} 
		return nr;
	}
	
	/**
	 * Distinct NOL values from 20001 to 29999 with ANYT1 below tod1, with no year filter.
	 */
	public static int validateHDataNolGroups2Before(long tod1) { // NOL groups 20001-29999 before a date
		int nr = 0;
		String kacc1 = sqlEscapeString("20001");
		String kacc2 = sqlEscapeString("29999");
		try {
	        String countQuery = "SELECT SUM(" + KEY_MON + ") FROM " + TMON_TABLE + " WHERE   " + " (" + " " + KEY_NOL + " between" + " '"+ kacc1 +"'" + " and " + "'" + kacc2  +"')" +" and " + KEY_ANYT1+" <'"+ tod1 +"'"+ " GROUP BY " + KEY_NOL;
	        SQLiteDatabase db = open();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        nr = cursor.getCount();
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t); 
		} 
		return nr;
	}
	
	/**
	 * Distinct NOR values from 20001 to 29999 with ANYT1 below tod1, with no year filter.
	 */
	public static int validateHDataNorGroups2Before(long tod1) { // NOR groups 20001-29999 before a date
		int nr = 0;
		String kacc1 = sqlEscapeString("20001");
		String kacc2 = sqlEscapeString("29999");
		try {
	        String countQuery = "SELECT SUM(" + KEY_MON + ") FROM " + TMON_TABLE + " WHERE   " + " (" + " " + KEY_NOR + " between" + " '"+ kacc1 +"'" + " and " + "'" + kacc2  +"')" +" and " + KEY_ANYT1+" <'"+ tod1 +"'"+ " GROUP BY " + KEY_NOR;
	        SQLiteDatabase db = open();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        nr = cursor.getCount();
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t); 
		} 
		return nr;
	}
	
	/**
	 * Counts the rows returned by getAllUserDataHOfAccountBefore and getAllUserDataHOfAccountBeforeByNumber: kacc on either
	 * side, ANYT1 below tod1.
	 */
	public static int validateHDataOfAccountBefore(String kacc, long tod1) { // count of an account before a date
		int nr = 0;
		kacc = sqlEscapeString(kacc);
		try {
	        // kacc goes into both the NOR and the NOL test, and the ANYT1 bound is textual as in
	        // the reader methods.
	        String countQuery = "SELECT " + KEY_ID2 + " FROM " + TMON_TABLE + " WHERE (" + " " + KEY_NOR + "='"+ kacc +"'" + " or " + KEY_NOL+"='" + kacc  +"')" +" and " + KEY_ANYT1+" <'"+ tod1 +"'";
	        SQLiteDatabase db = open();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        nr = cursor.getCount();
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t); 
		} 
		return nr;
	}
	
	
	/**
	 * Rewrites amount, both accounts and memo of every row matching one ID2, YEA and TPA. MON and
	 * MOD both receive amo, so any earlier difference between them is replaced. When no row
	 * matches, update changes nothing; other errors, including open() failing, are only logged.
	 */
	public static void editHData(String tid, String amo, String acc1, String acc2, String mmt, String year, String type) { //edit amount deb credit
		try {
			SQLiteDatabase db = open();	
		 	String kid2 = sqlEscapeString(tid);
			String kid3 = sqlEscapeString(year);
			String kid4 = sqlEscapeString(tid); 
			String moh1 = sqlEscapeString(amo);
			String noacc2 = sqlEscapeString(acc1);
			String noacc22 = sqlEscapeString(acc2);
			// The memo is bound through ContentValues, not spliced into SQL, so it is stored as
			// typed.
			String mmh1 = mmt;
			String type1 = sqlEscapeString(type);
			
			ContentValues cVal = new ContentValues();
			// The declared type long contains no INT, so MON and MOD get numeric affinity, and a
			// numeric string such as "1500" is stored as the integer 1500.
			cVal.put(KEY_MON, moh1); 
			cVal.put(KEY_MOD, moh1);
			cVal.put(KEY_NOR, noacc2);
			cVal.put(KEY_NOL, noacc22);
			cVal.put(KEY_MMT, mmh1);
			// The WHERE clause is a literal built from escaped values, with no selection
			// arguments.
			db.update(TMON_TABLE, cVal, KEY_ID2 + "='" + kid2+"'" + " and " + KEY_YEA+"='"+ kid3 +"'" + " and " + KEY_TPA+"='"+ type1 +"'", null);
			
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t);} 
	}
	
	/**
	 * Inserts one TMON row from a UserDataH; every column except ID1, which autoincrement fills,
	 * comes from its fields. Numbers are sent as decimal strings, and the integer and numeric
	 * columns convert them back to numbers on storage.
	 */
	public static void addHNewData(UserDataH bdata) {
		
		try {
			SQLiteDatabase db = open();
			
			// sqlEscapeString changes only quotes, so decimal digits and a minus sign pass through
			// it unchanged.
			String dat1 = sqlEscapeString(Integer.toString(bdata.getIDC2())); 
			String dat2 = sqlEscapeString(bdata.getENTRYH2());
	        String dat3 = sqlEscapeString(Integer.toString(bdata.getENTRYH3()));  
	        String dat4 = sqlEscapeString(Integer.toString(bdata.getENTRYH4()));
	        String dat5 = sqlEscapeString(Integer.toString(bdata.getENTRYH5()));
	        String dat6 = sqlEscapeString(Integer.toString(bdata.getENTRYH6())); 
	        String dat7 = sqlEscapeString(Integer.toString(bdata.getENTRYH7()));
	        String dat8 = sqlEscapeString(Long.toString(bdata.getENTRYH8()));
	        String dat9 = sqlEscapeString(Long.toString(bdata.getENTRYH9()));
	        String dat10 = sqlEscapeString(Integer.toString(bdata.getENTRYH10()));
	        // A null date or text field becomes an empty string here, so these columns are not
	        // stored as NULL from this method. The memo is bound as typed.
	        String dat11 = bdata.getENTRYH11();
	        String dat12 = sqlEscapeString(Integer.toString(bdata.getENTRYH12()));
	        String dat13 = sqlEscapeString(Integer.toString(bdata.getENTRYH13())); 
	        String dat14 = sqlEscapeString(bdata.getENTRYH14());
	        String dat15 = sqlEscapeString(bdata.getENTRYH15());
	      
        	ContentValues cVal = new ContentValues();
		        
		    cVal.put(KEY_ID2, dat1);
		    // DTH is always supplied, so its current_timestamp default does not apply to rows
		    // written here; the stored value is whatever getENTRYH2 returned.
		    cVal.put(KEY_DTH, dat2); 
		    cVal.put(KEY_YEA, dat3);
		    cVal.put(KEY_CEN, dat4);
		    cVal.put(KEY_TPA, dat5);
		    cVal.put(KEY_NOR, dat6);
		  	cVal.put(KEY_NOL, dat7);
		    cVal.put(KEY_MON, dat8); 
		    cVal.put(KEY_MOD, dat9);
		    cVal.put(KEY_CUR, dat10);
		    cVal.put(KEY_MMT, dat11);
		    cVal.put(KEY_ANYN1, dat12);
		    cVal.put(KEY_ANYN2, dat13);
		    cVal.put(KEY_ANYT1, dat14);
		    cVal.put(KEY_ANYT2, dat15);
		    	   
	        // insert returns the new rowid, or -1 when the row is rejected, instead of throwing;
	        // the result is not used here.
	        db.insert(TMON_TABLE, null, cVal);
        	       	
        }catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t);
			}
	}
	
	/**
	 * Returns 1 when an account with that number exists and 0 otherwise, since NOC is the primary
	 * key; errors also give 0. A non-numeric id stays text against the integer column and matches
	 * no row.
	 */
	public static int validateAccData(String id) { 
	int nments = 0;
	String id1 = sqlEscapeString(id);
	try {
		// Select All Query
        String countQuery = "SELECT " + KEY_NOC + " FROM " + TACC_TABLE + " WHERE " + KEY_NOC +"='"+id1+"'";
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(countQuery, null);       
        // return count
        nments = cursor.getCount();
        cursor.close();
	} catch (Throwable  t) {
		nments = 0;
		if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t); 
	}
	return nments;
	}
	
	/**
	 * Returns NAC1, column 1, of the account numbered id. moveToFirst's result is not checked, so
	 * the account must exist: with an empty cursor getString throws, and nothing here catches it.
	 */
	public static String validateAccName(String id) { 
		String idacc = sqlEscapeString(id);	
		String selectQuery = "SELECT  * FROM " + TACC_TABLE + " " + " WHERE " + KEY_NOC+"='"+ idacc +"'"; 
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        String name = cursor.getString(1);
        cursor.close();
		return name;
	}
	
	/**
	 * Sets name and type of the account numbered tid; the number itself is not changed here. The
	 * name is bound as given, the type is escaped first, and a tid with no account updates
	 * nothing.
	 */
	public static void editAccData(String tid, String name, String type) {
		try {
			SQLiteDatabase db = open();	
		 	String kid2 = name;
			String kid3 = sqlEscapeString(tid);
			String kid4 = sqlEscapeString(type);
			
			ContentValues cVal = new ContentValues();
			cVal.put(KEY_NAC1, kid2); 
			cVal.put(KEY_TYC, kid4); 
			db.update(TACC_TABLE, cVal, KEY_NOC + "='" + kid3+"'", null);
			
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t);} 
	}
	
	/**
	 * Inserts an account under its own number and fills the four spare columns with 0 and "0", so
	 * rows made here have no NULLs there. A number already in use violates the primary key, and
	 * insert returns -1 without adding a row.
	 */
	public static void addAccNewData(UserDataAcc adata) {
		
		try {
			SQLiteDatabase db = open();
			
			String dat1 = sqlEscapeString(Integer.toString(adata.getNOACC())); 
			// The name is bound as typed; number and type go through the escaping helper, which
			// leaves digit strings unchanged.
			String dat2 = adata.getNAMACC1();
	        String dat3 = sqlEscapeString(Integer.toString(adata.getTYACC())); 
	        	      
        	ContentValues cVal = new ContentValues();
		        
		    cVal.put(KEY_NOC, dat1);
		    cVal.put(KEY_NAC1, dat2); 
		    cVal.put(KEY_TYC, dat3);
		    cVal.put(KEY_ANYN11, 0);
		    cVal.put(KEY_ANYN22, 0);
		    cVal.put(KEY_ANYT11, "0");
		    cVal.put(KEY_ANYT22, "0");
		   	 
	        db.insert(TACC_TABLE, null, cVal);
        	
        }catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t);
			}
	}
	
	/**
	 * Counts accounts whose TYC equals type; the ORDER BY has no effect on the count.
	 */
	public static int validateAccCou(String type) { // count accounts of a type
		int nr = 0;
		type = sqlEscapeString(type);
		String selectQuery = "SELECT  * FROM " + TACC_TABLE + " " + " WHERE " + KEY_TYC + "='" + type+"'" + " ORDER BY " + KEY_NOC + " asc";
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(selectQuery, null);
        nr = cursor.getCount();
		cursor.close();
		 return nr;
		}	
	
	/**
	 * Number of rows in TACC, via getCount on a full select.
	 */
	public static int validateAccCouAll() { // count all accounts
		int nr = 0;
		String selectQuery = "SELECT  * FROM " + TACC_TABLE + " " + "  ORDER BY " + KEY_NOC + " asc";
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(selectQuery, null);
        nr = cursor.getCount();
		cursor.close();
		 return nr;
		}	
	
	/**
	 * Accounts whose TYC equals any of the four arguments, by ascending number. Repeating a type
	 * in several slots adds no duplicates, since each row is tested once; passing one value four
	 * times selects a single type. Only NOC, NAC1 and TYC are copied.
	 */
	public static List<UserDataAcc> getAllDataAcc(String type1, String type2, String type3, String type4) { // accounts of four types
		List<UserDataAcc> contactList = new ArrayList<UserDataAcc>();
		type1 = sqlEscapeString(type1);
		type2 = sqlEscapeString(type2);
		type3 = sqlEscapeString(type3);
		type4 = sqlEscapeString(type4);
		 // Select All Query
        String selectQuery = "SELECT  * FROM " + TACC_TABLE + " " + " WHERE " + KEY_TYC + "='"+ type1 +"'" + " or " + KEY_TYC+"='" + type2 +"'" + " or " + KEY_TYC+"='" + type3 +"'" + " or " + KEY_TYC+"='" + type4 +"'" +" ORDER BY " + KEY_NOC + " asc"; 
 
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list object
        if (cursor.moveToFirst()) {
        	do {
        		UserDataAcc adata = new UserDataAcc();
        		adata.setNOACC(Integer.parseInt(cursor.getString(0)));
        		adata.setNAMACC1(cursor.getString(1));
        		adata.setTYACC(Integer.parseInt(cursor.getString(2)));
        	  	contactList.add(adata);
        	} while (cursor.moveToNext());
        }
        cursor.close();
        // Closes the database shared through open(); the next open() call opens it again.
        db.close();
		// return contact list
 		return contactList;
    }
	
	/**
	 * Like getAllDataAcc, restricted to names containing name; the parentheses keep the four type
	 * tests together so the LIKE applies to each of them. SQLite LIKE ignores case for ASCII
	 * letters, so "cash" matches "Petty Cash"; % and _ in name act as wildcards, since escaping
	 * touches only quotes. A NULL NAC1 never matches.
	 */
	public static List<UserDataAcc> getAllDataAccByName(String type1, String type2, String type3, String type4, String name) { // accounts of four types matching a name
		List<UserDataAcc> contactList = new ArrayList<UserDataAcc>();
		name = sqlEscapeString(name);
		type1 = sqlEscapeString(type1);
		type2 = sqlEscapeString(type2);
		type3 = sqlEscapeString(type3);
		type4 = sqlEscapeString(type4);
		 // Select All Query
        String selectQuery = "SELECT  * FROM " + TACC_TABLE + " " + " WHERE (" + KEY_TYC + "='"+ type1 +"'" + " or " + KEY_TYC+"='" + type2 +"'" + " or " + KEY_TYC+"='" + type3 +"'"+ " or " + KEY_TYC+"='" + type4 +"')" +" and " + KEY_NAC1+" LIKE '%"+ name +"%'" +" ORDER BY " + KEY_NOC + " asc"; 
 
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list object
        if (cursor.moveToFirst()) {
        	do {
        		UserDataAcc adata = new UserDataAcc();
        		adata.setNOACC(Integer.parseInt(cursor.getString(0)));
        		adata.setNAMACC1(cursor.getString(1));
        		adata.setTYACC(Integer.parseInt(cursor.getString(2)));
        	  	contactList.add(adata);
        	} while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
		// return contact list
 		return contactList;
    }
	
	
	/**
	 * Accounts of one TYC ordered by number, mapped like getAllDataAcc.
	 */
	public static List<UserDataAcc> getAllDataAccOfType(String type) { // accounts of one type
		List<UserDataAcc> contactList = new ArrayList<UserDataAcc>();
		
		type = sqlEscapeString(type);
	
		 // Select All Query
        String selectQuery = "SELECT  * FROM " + TACC_TABLE + " " + " WHERE " + KEY_TYC + "='"+ type +"'" +"  ORDER BY " + KEY_NOC + " asc"; 
 
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list object
        if (cursor.moveToFirst()) {
        	do {
        		UserDataAcc adata = new UserDataAcc();
        		adata.setNOACC(Integer.parseInt(cursor.getString(0)));
        		adata.setNAMACC1(cursor.getString(1));
        		adata.setTYACC(Integer.parseInt(cursor.getString(2)));
        	  	contactList.add(adata);
        	} while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
		// return contact list
 		return contactList;
    }
	
	
	
	/**
	 * Inserts a user row with name, password, ANYN33 and ANYT33. DATUSR is left out, so SQLite
	 * fills it with current_timestamp. No check for an existing name is made here; validateUser
	 * returns how many rows already use one.
	 */
	public static void addHNewUser(UserDataUs bdata) {
		
		try {
			SQLiteDatabase db = open();
			
			String dat1 = bdata.getNAUSER(); 
			String dat2 = bdata.getPSUSER();
	        String dat4 = sqlEscapeString(Integer.toString(bdata.getANNUSER())); 
	        String dat5 = bdata.getANTUSER();
	       
        	ContentValues cVal = new ContentValues();
		        
		    cVal.put(KEY_NAUSR, dat1);
		    cVal.put(KEY_PSUSR, dat2); 
		    cVal.put(KEY_ANYN33, dat4);
		    cVal.put(KEY_ANYT33, dat5);
		    	   
	        db.insert(TAUSR_TABLE, null, cVal);
        	
        }catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t);
			}
	}
	
	/**
	 * Name and password are bound as given through ContentValues.
	 */
	public static void editUserData( String name, String pass, String priv) {
		try {
			SQLiteDatabase db = open();	
		 	String kid2 = name;
			String kid3 = pass;
		
			
			ContentValues cVal = new ContentValues();
			cVal.put(KEY_NAUSR, kid2); 
			cVal.put(KEY_PSUSR, kid3); 
			
			// The update has no WHERE clause, so every TAUSR row receives this name and password;
			// with several users, all of them become identical.
			db.update(TAUSR_TABLE, cVal, null, null);
			
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t);} 
	}
	
	/**
	 * Number of rows in TAUSR; 0 before any user is added.
	 */
	public static int validateUserCount() { // count of users
		int nments = 0;
       
		// Select All Query
        String countQuery = "SELECT  * FROM " + TAUSR_TABLE;
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(countQuery, null); 
        
        // return count
        nments = cursor.getCount();
        cursor.close();
		return nments;
	}
	
	/**
	 * Rows whose NAUSR equals the argument named type. Columns 0, 1 and 3 are copied, and ANYT33
	 * is not read, unlike in getAllDataUsers; a NULL ANYN33 makes parseInt throw.
	 */
	public static List<UserDataUs> getAllDataUser(String type) { // user data by name
		List<UserDataUs> contactList = new ArrayList<UserDataUs>();
		
		type = sqlEscapeString(type);
		// Select All Query
        String selectQuery = "SELECT  * FROM " + TAUSR_TABLE + " " + " WHERE " + KEY_NAUSR + "='" + type+"'";
        
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list object
        if (cursor.moveToFirst()) {
        	do {
        		UserDataUs bdata = new UserDataUs();
        		bdata.setNAUSER(cursor.getString(0));
        		bdata.setPSUSER(cursor.getString(1));
        		bdata.setANNUSER(Integer.parseInt(cursor.getString(3)));
        		
        	  	contactList.add(bdata);
        	} while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
		// return contact list
 		return contactList;
    }
	
	
	/**
	 * Every user row, in the order SQLite returns them, including ANYT33 from column 4.
	 */
	public static List<UserDataUs> getAllDataUsers() { // User data all
		List<UserDataUs> contactList = new ArrayList<UserDataUs>();
		
		
		// Select All Query
        String selectQuery = "SELECT  * FROM " + TAUSR_TABLE;
        
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list object
        if (cursor.moveToFirst()) {
        	do {
        		UserDataUs bdata = new UserDataUs();
        		bdata.setNAUSER(cursor.getString(0));
        		bdata.setPSUSER(cursor.getString(1));
        		bdata.setANNUSER(Integer.parseInt(cursor.getString(3)));
        		bdata.setANTUSER(cursor.getString(4));
        		
        	  	contactList.add(bdata);
        	} while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
		// return contact list
 		return contactList;
    }
	
	/**
	 * Counts rows with exactly this name; SQLite's '=' with the default collation is
	 * case-sensitive for text, so "Admin" and "admin" differ.
	 */
	public static int validateUser(String name) { // user validate
		int nments = 0;
		String name1 = sqlEscapeString(name);
		// Select All Query
        String countQuery = "SELECT  * FROM " + TAUSR_TABLE + " WHERE " + KEY_NAUSR +"='"+name1+"'";
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(countQuery, null); 
        
        // return count
        nments = cursor.getCount();
        cursor.close();
		return nments;
	}
	
	/**
	 * Deletes every TAMES row with this NOMES and TYMES; NOMES is not unique, so several rows can
	 * go at once.
	 */
	public static void deleNotData(String id, String type) { // delete a message by number and type
		try {
			SQLiteDatabase db = open();	
		 	String kid2 = sqlEscapeString(id);
		
			type = sqlEscapeString(type);
			
			db.delete(TAMES_TABLE, KEY_NOMES+ "='" + kid2+"'" + " and " + KEY_TYMES+ "='" + type+"'", null);
			
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t);} 
	}
	
	/**
	 * id is compared with ANYT44 as text, so it must share the stored format. With id "1000", a
	 * stored "0999" is deleted, while "999" sorts after it and survives.
	 */
	public static void deleNotDataBefore(String id, String type) { // delete messages of a type with ANYT44 before the given value
		try {
			SQLiteDatabase db = open();	
		 	String kid2 = sqlEscapeString(id);
		
			type = sqlEscapeString(type);
			
			db.delete(TAMES_TABLE, KEY_ANYT44+ "<'" + kid2+"'" + " and " + KEY_TYMES+ "='" + type+"'", null);
			
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t);} 
	}
	
	
	

	
	/**
	 * As deleNotDataBefore, limited to rows whose SITMES equals email.
	 */
	public static void deleNotDataOfContactBefore(String id, String type, String email) { // delete messages of a type and SITMES with ANYT44 before the given value
		try {
			SQLiteDatabase db = open();	
		 	String kid2 = sqlEscapeString(id);
		
			type = sqlEscapeString(type);
			
			email = sqlEscapeString(email);
			
			db.delete(TAMES_TABLE, KEY_ANYT44+ "<'" + kid2+"'" + " and " + KEY_TYMES+ "='" + type+"'" + " and " + KEY_SITMES+ "='" + email+"'", null);
			
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t);} 
	}

	/**
	 * Messages of one TYMES, highest NOMES first; NOMES has integer affinity, so 10 sorts above 9.
	 */
	public static List<UserDataMess> getAllDataMess(String type) { // messages of a type, highest number first
		List<UserDataMess> contactList = new ArrayList<UserDataMess>();
		
		type = sqlEscapeString(type);
		// Select All Query
        String selectQuery = "SELECT  * FROM " + TAMES_TABLE + " WHERE " + KEY_TYMES + "='" + type+"'" + "  ORDER BY " + KEY_NOMES + " desc";
 
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(selectQuery, null);
        
		// looping through all rows and adding to list objects
        if (cursor.moveToFirst()) {
    	   	do {
        		UserDataMess bdata = new UserDataMess();
        		// Positions 0 to 9 follow TAMES_CREATE. A NULL in any of the five integer columns
        		// makes parseInt throw, and the exception reaches the caller.
        		bdata.setNOMESS(Integer.parseInt(cursor.getString(0)));
        		bdata.setTYMESS(Integer.parseInt(cursor.getString(1)));
        		bdata.setFRMESS(Integer.parseInt(cursor.getString(2)));
        		bdata.setDTMESS(cursor.getString(3));
        		bdata.setTETMESS(cursor.getString(4));
        		bdata.setDATAMESS(cursor.getString(5));
        		bdata.setURLMESS(cursor.getString(6));
        		bdata.setSTATMESS(Integer.parseInt(cursor.getString(7)));
        		bdata.setANNMESS(Integer.parseInt(cursor.getString(8)));
        		bdata.setANTMESS(cursor.getString(9));
        		
        		contactList.add(bdata);
        	} while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
		// return contact list
 		return contactList;
	}
	
	
	
	/**
	 * Messages whose FRMES equals the argument named type, in ascending NOMES, across all TYMES
	 * values.
	 */
	public static List<UserDataMess> getAllDataMessFrom(String type) { // messages by sender
		List<UserDataMess> contactList = new ArrayList<UserDataMess>();
		
		type = sqlEscapeString(type);
		// Select All Query
        String selectQuery = "SELECT  * FROM " + TAMES_TABLE + " WHERE " + KEY_FRMES + "='" + type+"'" + "  ORDER BY " + KEY_NOMES + " asc";
 
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(selectQuery, null);
        
		// looping through all rows and adding to list objects
        if (cursor.moveToFirst()) {
    	   	do {
        		UserDataMess bdata = new UserDataMess();
        		bdata.setNOMESS(Integer.parseInt(cursor.getString(0)));
        		bdata.setTYMESS(Integer.parseInt(cursor.getString(1)));
        		bdata.setFRMESS(Integer.parseInt(cursor.getString(2)));
        		bdata.setDTMESS(cursor.getString(3));
        		bdata.setTETMESS(cursor.getString(4));
        		bdata.setDATAMESS(cursor.getString(5));
        		bdata.setURLMESS(cursor.getString(6));
        		bdata.setSTATMESS(Integer.parseInt(cursor.getString(7)));
        		bdata.setANNMESS(Integer.parseInt(cursor.getString(8)));
        		bdata.setANTMESS(cursor.getString(9));
        		
        		contactList.add(bdata);
        	} while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
		// return contact list
 		return contactList;
	}
	
	
	/**
	 * Messages of one TYMES in ascending ANYT44 text order; rows with equal ANYT44 come in no
	 * defined order.
	 */
	public static List<UserDataMess> getAllDataMessByTime(String type) { // messages of a type ordered by ANYT44
		List<UserDataMess> contactList = new ArrayList<UserDataMess>();
		
		type = sqlEscapeString(type);
		// Select All Query
        String selectQuery = "SELECT  * FROM " + TAMES_TABLE + " WHERE " + KEY_TYMES + "='" + type+"'" + "  ORDER BY " + KEY_ANYT44 + " asc";
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(selectQuery, null);
        
		// looping through all rows and adding to list objects
        if (cursor.moveToFirst()) {
    	   	do {
        		UserDataMess bdata = new UserDataMess();
        		bdata.setNOMESS(Integer.parseInt(cursor.getString(0)));
        		bdata.setTYMESS(Integer.parseInt(cursor.getString(1)));
        		bdata.setFRMESS(Integer.parseInt(cursor.getString(2)));
        		bdata.setDTMESS(cursor.getString(3));
        		bdata.setTETMESS(cursor.getString(4));
        		bdata.setDATAMESS(cursor.getString(5));
        		bdata.setURLMESS(cursor.getString(6));
        		bdata.setSTATMESS(Integer.parseInt(cursor.getString(7)));
        		bdata.setANNMESS(Integer.parseInt(cursor.getString(8)));
        		bdata.setANTMESS(cursor.getString(9));
        		
        		contactList.add(bdata);
        	} while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
		// return contact list
 		return contactList;
	}
	
	/**
	 * Returns one row per distinct SITMES: GROUP BY collapses each contact's messages, and HAVING
	 * keeps a group when its TYMES equals type. Bare columns in a grouped query come from some row
	 * of the group, so the title, data and ANYT44 returned for a contact need not belong to its
	 * latest message. Groups are ordered by that ANYT44, highest text first. NOMESS, DTMESS and
	 * STATMESS are left unset.
	 */
	public static List<UserDataMess> getAllDataMessGrouped(String type, String etime) { // distinct messages grouped by SITMES, having the given type
		List<UserDataMess> contactList = new ArrayList<UserDataMess>();
		
		type = sqlEscapeString(type);
		etime = sqlEscapeString(etime);
        
        SQLiteDatabase db = open();
        // query takes distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy
        // and limit in that order; cursor indexes 0 to 5 follow the column array, not
        // TAMES_CREATE.
        Cursor cursor = db.query( true, TAMES_TABLE, new String[] { KEY_TYMES, KEY_FRMES, KEY_TITMES, KEY_DATAMES, KEY_SITMES, KEY_ANYT44}, null, null, KEY_SITMES, KEY_TYMES + "='" + type+"'", KEY_ANYT44 + " desc", null); 
		// looping through all rows and adding to list objects
        if (cursor.moveToFirst()) {
    	   	do {
        		UserDataMess bdata = new UserDataMess();
        		bdata.setTYMESS(Integer.parseInt(cursor.getString(0)));
        		bdata.setFRMESS(Integer.parseInt(cursor.getString(1)));
        		bdata.setTETMESS(cursor.getString(2));
        		bdata.setDATAMESS(cursor.getString(3));
        		bdata.setURLMESS(cursor.getString(4));
        		bdata.setANTMESS(cursor.getString(5));
        		
        		contactList.add(bdata);
        	} while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
		// return contact list
 		return contactList;
	}
	
	/**
	 * One contact's messages of one TYMES, lowest ANYT44 text first.
	 */
	public static List<UserDataMess> getAllDataMessOfContact(String type, String email) { // messages of a type for one SITMES value
		List<UserDataMess> contactList = new ArrayList<UserDataMess>();
		
		type = sqlEscapeString(type);
		email = sqlEscapeString(email);
		// Select All Query
        String selectQuery = "SELECT  * FROM " + TAMES_TABLE + " WHERE " + KEY_TYMES + "='" + type+"'" + " and " + KEY_SITMES + "='" + email+"'" + "  ORDER BY " + KEY_ANYT44 + " asc";
 
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(selectQuery, null);
        
		// looping through all rows and adding to list objects
        if (cursor.moveToFirst()) {
    	   	do {
        		UserDataMess bdata = new UserDataMess();
        		bdata.setNOMESS(Integer.parseInt(cursor.getString(0)));
        		bdata.setTYMESS(Integer.parseInt(cursor.getString(1)));
        		bdata.setFRMESS(Integer.parseInt(cursor.getString(2)));
        		bdata.setDTMESS(cursor.getString(3));
        		bdata.setTETMESS(cursor.getString(4));
        		bdata.setDATAMESS(cursor.getString(5));
        		bdata.setURLMESS(cursor.getString(6));
        		bdata.setSTATMESS(Integer.parseInt(cursor.getString(7)));
        		bdata.setANNMESS(Integer.parseInt(cursor.getString(8)));
        		bdata.setANTMESS(cursor.getString(9));
        		
        		contactList.add(bdata);
        	} while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
		// return contact list
 		return contactList;
	}

	/**
	 * Counts messages whose TYMES equals the argument named name; equals the size of
	 * getAllDataMess for the same value.
	 */
	public static int validateMess(String name) { // count messages of a type
		int nments = 0;
		name = sqlEscapeString(name);
		// Select All Query
        String countQuery = "SELECT  * FROM " + TAMES_TABLE + " WHERE " + KEY_TYMES +"='"+name+"'";
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(countQuery, null); 
        
        // return count
        nments = cursor.getCount();
        cursor.close();
		return nments;
	}

	/**
	 * Counts rows with both this NOMES and FRMES, so a result above 0 means that number from that
	 * sender is already stored.
	 */
	public static int validateMessNumber(String mid,String fro) { // count messages by number and sender
		int nments = 0;
		mid = sqlEscapeString(mid);
		fro = sqlEscapeString(fro);
		// Select All Query
        String countQuery = "SELECT  * FROM " + TAMES_TABLE + " WHERE " + KEY_NOMES +"='"+mid+"' and " + KEY_FRMES +"='"+fro+"'";
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(countQuery, null); 
        
        // return count
        nments = cursor.getCount();
        cursor.close();
		return nments;
	}
	
	/**
	 * Counts messages of one type for one SITMES, the same rows getAllDataMessOfContact returns.
	 */
	public static int validateMessOfContact(String email, String type ) { // count messages by SITMES and type
		int nments = 0;
		email = sqlEscapeString(email);
		type = sqlEscapeString(type);
		// Select All Query
        String countQuery = "SELECT  * FROM " + TAMES_TABLE + " WHERE " + KEY_SITMES +"='"+email+"' and " + KEY_TYMES +"='"+type+"'";
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(countQuery, null); 
        
        // return count
        nments = cursor.getCount();
        cursor.close();
		return nments;
	}
	
	
	/**
	 * Counts messages from one FRMES across all types, the same rows getAllDataMessFrom returns.
	 */
	public static int validateMessFrom(String fromw) { // count messages by sender
		int nments = 0;
		fromw = sqlEscapeString(fromw);
		// Select All Query
        String countQuery = "SELECT  * FROM " + TAMES_TABLE + " WHERE " + KEY_FRMES +"='"+fromw+"'";
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(countQuery, null); 
        
        // return count
        nments = cursor.getCount();
        cursor.close();
		return nments;
	}
	

	
	/**
	 * Inserts one message. DTMES is left out, so SQLite stamps it with current_timestamp in UTC.
	 * Title, data and SITMES are bound as given; ANYT44 passes through sqlEscapeString, so a null
	 * ANYT44 is stored as an empty string rather than NULL.
	 */
	public static void addNewMess(UserDataMess bdata) {  // Add message
		
		try {
			SQLiteDatabase db = open();	
			String dat1 = sqlEscapeString(Integer.toString(bdata.getNOMESS()));
			String dat2 = sqlEscapeString(Integer.toString(bdata.getTYMESS()));
			String dat3 = sqlEscapeString(Integer.toString(bdata.getFRMESS()));
			String dat5 = bdata.getTETMESS();
			String dat6 = bdata.getDATAMESS();
			String dat7 = bdata.getURLMESS();
			String dat8 = sqlEscapeString(Integer.toString(bdata.getSTATMESS()));
			String dat9 = sqlEscapeString(Integer.toString(bdata.getANNMESS()));
			String dat10 = sqlEscapeString(bdata.getANTMESS());
			ContentValues cVal = new ContentValues();
			 
			cVal.put(KEY_NOMES, dat1); 
			cVal.put(KEY_TYMES, dat2); 
			cVal.put(KEY_FRMES, dat3);
			cVal.put(KEY_TITMES, dat5);
			cVal.put(KEY_DATAMES, dat6);
			cVal.put(KEY_SITMES, dat7);
			cVal.put(KEY_STATMES, dat8);
			cVal.put(KEY_ANYN44, dat9);
			cVal.put(KEY_ANYT44, dat10);
			
			db.insert(TAMES_TABLE, null, cVal);
			
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t);} 
	}

	/**
	 * Sets ANYN44 to stat on every message whose ANYT44 equals etime exactly and whose FRMES
	 * equals id; unlike the deletes, ANYT44 is matched with '=', not a range.
	 */
	public static void editMessData(String stat, String etime, String id) { // set ANYN44 of messages by time and sender
		try {
			SQLiteDatabase db = open();	
		 	String kid2 = sqlEscapeString(stat);
			String kid3 = sqlEscapeString(id);
			String kid4 = sqlEscapeString(etime);
			
			ContentValues cVal = new ContentValues();
			cVal.put(KEY_ANYN44, kid2); 
			db.update(TAMES_TABLE, cVal, KEY_ANYT44 + "='" + kid4+"'" + " and " + KEY_FRMES+"='"+ kid3 +"'", null);
			
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t);} 
	}
	
	/**
	 * Every TACOM row mapped by position 0 to 6; a NULL ANYN01 makes parseInt throw.
	 */
	public static List<UserDataCom> getDataCom() { // getting USER company data
		List<UserDataCom> contactList = new ArrayList<UserDataCom>();
		
		
		// Select All Query
        String selectQuery = "SELECT  * FROM " + TACOM_TABLE;
 
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(selectQuery, null);
        
		// looping through all rows and adding to list object
        if (cursor.moveToFirst()) {
    	   	do {
        		UserDataCom adata = new UserDataCom();
        		adata.setNOCOM(Integer.parseInt(cursor.getString(0)));
        		adata.setNAMCOM(cursor.getString(1));
        		adata.setTYCOM(cursor.getString(2));
        		adata.setADCOM(cursor.getString(3));
        		adata.setPTHCOM(cursor.getString(4));
        		adata.setANNCOM(Integer.parseInt(cursor.getString(5)));
        		adata.setANTCOM(cursor.getString(6));
        		
        		contactList.add(adata);
        	} while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
		// return contact list
 		return contactList;
	}
	
	/**
	 * Inserts a company row under the NOCOM taken from adata. A NOCOM already in use makes insert
	 * return -1 without adding a row, so saving again with the same number creates no copy.
	 */
	public static void addinfoCom(UserDataCom adata) { // SAVE Company info
		
		try {
			
			SQLiteDatabase db = open();	
			String dat1 = sqlEscapeString(Integer.toString(adata.getNOCOM()));
			String dat2 = sqlEscapeString(adata.getNAMCOM());
	        String dat3 = sqlEscapeString(adata.getTYCOM()); 
	        String dat4 = sqlEscapeString(adata.getADCOM()); 
	        String dat5 = sqlEscapeString(adata.getPTHCOM());
	        String dat6 = sqlEscapeString(Integer.toString(adata.getANNCOM())); 
	        String dat7 = sqlEscapeString(adata.getANTCOM());
	        
	        ContentValues cVal = new ContentValues();
	        
	        cVal.put(KEY_NOCOM, dat1); 
			cVal.put(KEY_NACOM, dat2); 
			cVal.put(KEY_TYCOM, dat3);
			cVal.put(KEY_ADCOM, dat4);
			cVal.put(KEY_PTHCOM, dat5);
			cVal.put(KEY_ANYN01, dat6);
			cVal.put(KEY_ANYT01, dat7);
			
			db.insert(TACOM_TABLE, null, cVal);
			
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t);} 
	}
	
	/**
	 * The update has no WHERE clause, so year is written into ANYT01 of every TACOM row.
	 */
	public static void editComData(String year) { // set ANYT01 of company data
		try {
			SQLiteDatabase db = open();	
		 	String kid2 = sqlEscapeString(year);
			
			ContentValues cVal = new ContentValues();
			cVal.put(KEY_ANYT01, kid2); 
			db.update(TACOM_TABLE, cVal, null, null);
			
		} catch (Throwable  t) {
			if(DEBUG) Log.i("Database", "Exception caught: " + t.getMessage() , t);} 
	}
	
	/**
	 * Number of TACOM rows; 0 until addinfoCom has stored one.
	 */
	public static int validateCom() { // USER company data validate
		int nments = 0;
		// Select All Query
        String countQuery = "SELECT  * FROM " + TACOM_TABLE;
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(countQuery, null); 
        
        // return count
        nments = cursor.getCount();
        cursor.close();
		return nments;
	}
	
	//Escape the String
	private static String sqlEscapeString(String aString) {
		// Returns the input with each single quote doubled and no surrounding quotes, ready to go
		// between quotes the caller writes itself. For it's, DatabaseUtils gives 'it''s', and the
		// substring drops the first and last character, leaving it''s. A null input returns an
		// empty string.
		String aReturn = "";
		if (null != aString) {
			aReturn = DatabaseUtils.sqlEscapeString(aString);
			aReturn = aReturn.substring(1, aReturn.length() - 1);
		}
		return aReturn;
	}
	
}
