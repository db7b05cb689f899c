/*
 * Holds one record of ten values with a getter and setter per field and no checks. Several
 * accessor names differ from their fields: DTMESS reads and writes _datmess, TETMESS reads and
 * writes _titmess and URLMESS reads and writes _urlamess, while DATAMESS belongs to a separate
 * field, _datamess.
 */
package com.belnodex.accountingmini;

public class UserDataMess {

	int _nomess; // id
	int _tymess;
	int _frmess;
	String _datmess;
	String _titmess;
	String _datamess;
	String _urlamess;
	/**
	 * _statmess and _annmess start at 0 when the no-argument constructor is used.
	 */
	int _statmess;
	int _annmess;
	String _antmess;

	// constructor
	public UserDataMess() {
	}

	/**
	 * Arguments follow field declaration order: three ints, four strings, then two ints and a
	 * final string.
	 */
	public UserDataMess(int nomess, int tymess, int frmess, String datmess,
			String titmess, String datamess, String urlamess, int statmess,
			int annmess, String antmess) {
		this._nomess = nomess;

		this._tymess = tymess;
		this._frmess = frmess;
		this._datmess = datmess;
		this._titmess = titmess;
		this._datamess = datamess;
		this._urlamess = urlamess;

		this._statmess = statmess;
		this._annmess = annmess;
		this._antmess = antmess;
	}

	// id
	public int getNOMESS() {
		return this._nomess;
	}

	public void setNOMESS(int nomess) {
		this._nomess = nomess;
	}

	public int getTYMESS() {
		return this._tymess;
	}

	public void setTYMESS(int tymess) {
		this._tymess = tymess;
	}

	public int getFRMESS() {
		return this._frmess;
	}

	public void setFRMESS(int frmess) {
		this._frmess = frmess;
	}

	public String getDTMESS() {
		return this._datmess;
	}

	public void setDTMESS(String datmess) {
		this._datmess = datmess;
	}

	public String getTETMESS() {
		return this._titmess;
	}

	public void setTETMESS(String titmess) {
		this._titmess = titmess;
	}

	public String getDATAMESS() {
		return this._datamess;
	}

	public void setDATAMESS(String datamess) {
		this._datamess = datamess;
	}

	/**
	 * Outside this package, these URLMESS accessors are the only way to reach _urlamess.
	 */
	public String getURLMESS() {
		return this._urlamess;
	}

	public void setURLMESS(String urlamess) {
		this._urlamess = urlamess;
	}

	public int getSTATMESS() {
		return this._statmess;
	}

	public void setSTATMESS(int statmess) {
		this._statmess = statmess;
	}

	public int getANNMESS() {
		return this._annmess;
	}

	public void setANNMESS(int annmess) {
		this._annmess = annmess;
	}

	public String getANTMESS() {
		return this._antmess;
	}

	public void setANTMESS(String antmess) {
		this._antmess = antmess;
	}

	@Override
	public String toString() {
		// Shows only _datamess, e.g. "UserInfo [datamess=hello]"; a null value prints as "UserInfo
		// [datamess=null]".
		return "UserInfo [datamess=" + this._datamess + "]";
	}
}
