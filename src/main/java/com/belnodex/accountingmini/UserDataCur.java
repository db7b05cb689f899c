/*
 * Holds one record of seven values with a getter and setter per field and no checks. _recur is the
 * only long; the other numbers are int, so values past about 2.1 billion fit only there.
 */
package com.belnodex.accountingmini;

public class UserDataCur {

	int _nocur; // id
	String _namcur;
	int _tycur;
	String _rzcur;
	long _recur;
	String _uncur;
	int _unrcur;

	// constructor
	public UserDataCur() {
	}

	/**
	 * The long recur sits between the strings rzcur and uncur, and an int argument in that
	 * position widens silently.
	 */
	public UserDataCur(int nocur, String namcur, int tycur, String rzcur,
			long recur, String uncur, int unrcur) {
		this._nocur = nocur;

		this._namcur = namcur;
		this._tycur = tycur;
		this._rzcur = rzcur;
		this._recur = recur;

		this._uncur = uncur;
		this._unrcur = unrcur;
	}

	// id
	public int getNOCUR() {
		return this._nocur;
	}

	public void setNOCUR(int nocur) {
		this._nocur = nocur;
	}

	public String getNAMCUR() {
		return this._namcur;
	}

	public void setNAMCUR(String namcur) {
		this._namcur = namcur;
	}

	public int getTYCUR() {
		return this._tycur;
	}

	public void setTYCUR(int tycur) {
		this._tycur = tycur;
	}

	public String getRZCUR() {
		return this._rzcur;
	}

	public void setRZCUR(String rzcur) {
		this._rzcur = rzcur;
	}

	public long getRECUR() {
		return this._recur;
	}

	public void setRECUR(long recur) {
		this._recur = recur;
	}

	public String getUNCUR() {
		return this._uncur;
	}

	public void setUNCUR(String uncur) {
		this._uncur = uncur;
	}

	public int getUNRCUR() {
		return this._unrcur;
	}

	public void setUNRCUR(int unrcur) {
		this._unrcur = unrcur;
	}

	@Override
	public String toString() {
		// Prints only the name, e.g. "UserInfo [namcur=Euro]", leaving out the other six fields.
		return "UserInfo [namcur=" + this._namcur + "]";
	}
}
