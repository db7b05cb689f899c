/*
 * Holds one record of sixteen values with a getter and setter per field and no validation or
 * derived state. Two ints, _idc and _idc2, lead the record; the rest, entryh2 to entryh15, are a
 * mix of strings, ints and two longs. The no-argument constructor leaves every number 0 and every
 * string null, and the package-access fields let same-package code set them directly.
 */
package com.belnodex.accountingmini;

public class UserDataH {

	int _idc; // id
	int _idc2;
	String _entryh2;
	int _entryh3;
	int _entryh4;
	int _entryh5;
	int _entryh6;
	int _entryh7;
	/**
	 * _entryh8 and _entryh9 are the only longs here, so values beyond the int range survive only
	 * in these two.
	 */
	long _entryh8;
	long _entryh9;
	int _entryh10;
	String _entryh11;
	int _entryh12;
	int _entryh13;
	String _entryh14;
	String _entryh15;

	// constructor
	public UserDataH() {
	}

	/**
	 * Takes all sixteen values in declaration order; after the two ids the types run String, five
	 * ints, two longs, int, String, two ints and two Strings, so a misplaced argument of matching
	 * type compiles unnoticed.
	 */
	public UserDataH(int idc, int idc2, String entryh2, int entryh3,
			int entryh4, int entryh5, int entryh6, int entryh7, long entryh8,
			long entryh9, int entryh10, String entryh11, int entryh12,
			int entryh13, String entryh14, String entryh15) {
		this._idc = idc;
		this._idc2 = idc2;

		this._entryh2 = entryh2;
		this._entryh3 = entryh3;
		this._entryh4 = entryh4;
		this._entryh5 = entryh5;
		this._entryh6 = entryh6;
		this._entryh7 = entryh7;
		this._entryh8 = entryh8;
		this._entryh9 = entryh9;
		this._entryh10 = entryh10;
		this._entryh11 = entryh11;
		this._entryh12 = entryh12;
		this._entryh13 = entryh13;
		this._entryh14 = entryh14;
		this._entryh15 = entryh15;
	}

	// id
	public int getIDC() {
		return this._idc;
	}

	public void setIDC(int idc) {
		this._idc = idc;
	}

	public int getIDC2() {
		return this._idc2;
	}

	public void setIDC2(int idc2) {
		this._idc2 = idc2;
	}

	public String getENTRYH2() {
		return this._entryh2;
	}

	public void setENTRYH2(String entryh2) {
		this._entryh2 = entryh2;
	}

	public int getENTRYH3() {
		return this._entryh3;
	}

	public void setENTRYH3(int entryh3) {
		this._entryh3 = entryh3;
	}

	public int getENTRYH4() {
		return this._entryh4;
	}

	public void setENTRYH4(int entryh4) {
		this._entryh4 = entryh4;
	}

	public int getENTRYH5() {
		return this._entryh5;
	}

	public void setENTRYH5(int entryh5) {
		this._entryh5 = entryh5;
	}

	public int getENTRYH6() {
		return this._entryh6;
	}

	public void setENTRYH6(int entryh6) {
		this._entryh6 = entryh6;
	}

	public int getENTRYH7() {
		return this._entryh7;
	}

	public void setENTRYH7(int entryh7) {
		this._entryh7 = entryh7;
	}

	public long getENTRYH8() {
		return this._entryh8;
	}

	public void setENTRYH8(long entryh8) {
		this._entryh8 = entryh8;
	}

	public long getENTRYH9() {
		return this._entryh9;
	}

	public void setENTRYH9(long entryh9) {
		this._entryh9 = entryh9;
	}

	public int getENTRYH10() {
		return this._entryh10;
	}

	public void setENTRYH10(int entryh10) {
		this._entryh10 = entryh10;
	}

	public String getENTRYH11() {
		return this._entryh11;
	}

	public void setENTRYH11(String entryh11) {
		this._entryh11 = entryh11;
	}

	public int getENTRYH12() {
		return this._entryh12;
	}

	public void setENTRYH12(int entryh12) {
		this._entryh12 = entryh12;
	}

	public int getENTRYH13() {
		return this._entryh13;
	}

	public void setENTRYH13(int entryh13) {
		this._entryh13 = entryh13;
	}

	public String getENTRYH14() {
		return this._entryh14;
	}

	public void setENTRYH14(String entryh14) {
		this._entryh14 = entryh14;
	}

	public String getENTRYH15() {
		return this._entryh15;
	}

	public void setENTRYH15(String entryh15) {
		this._entryh15 = entryh15;
	}

	@Override
	public String toString() {
		// Shows only _entryh11 and no id, e.g. "UserInfo [entryh11=Rent]", so two records with the
		// same _entryh11 print alike.
		return "UserInfo [entryh11=" + this._entryh11 + "]";
	}

}
