/*
 * Holds one record of seven values, each with a getter and a setter that simply overwrites it,
 * with no checks. Fields have package access, so code in the same package can bypass the
 * accessors.
 */
package com.belnodex.accountingmini;

public class UserDataAcc {

	int _noacc; // id
	String _namacc1;
	int _tyacc;
	int _anynacc1;
	String _anytacc1;
	int _anynacc2;
	String _anytacc2;

	// constructor
	public UserDataAcc() {
	}

	/**
	 * Parameter order differs from field order: both ints anynacc1 and anynacc2 come before the
	 * strings anytacc1 and anytacc2.
	 */
	public UserDataAcc(int noacc, String namacc1, int tyacc, int anynacc1,
			int anynacc2, String anytacc1, String anytacc2) {
		this._noacc = noacc;

		this._namacc1 = namacc1;
		this._tyacc = tyacc;

		this._anynacc1 = anynacc1;
		this._anytacc1 = anytacc1;
		this._anynacc2 = anynacc2;
		this._anytacc2 = anytacc2;

	}

	// id
	public int getNOACC() {
		return this._noacc;
	}

	public void setNOACC(int noacc) {
		this._noacc = noacc;
	}

	public String getNAMACC1() {
		return this._namacc1;
	}

	public void setNAMACC1(String namacc1) {
		this._namacc1 = namacc1;
	}

	public int getTYACC() {
		return this._tyacc;
	}

	public void setTYACC(int tyacc) {
		this._tyacc = tyacc;
	}

	public int getANYNACC1() {
		return this._anynacc1;
	}

	public void setANYNACC1(int anynacc1) {
		this._anynacc1 = anynacc1;
	}

	public String getANYTACC1() {
		return this._anytacc1;
	}

	public void setANYTACC1(String anytacc1) {
		this._anytacc1 = anytacc1;
	}

	public int getANYNACC2() {
		return this._anynacc2;
	}

	public void setANYNACC2(int anynacc2) {
		this._anynacc2 = anynacc2;
	}

	public String getANYTACC2() {
		return this._anytacc2;
	}

	public void setANYTACC2(String anytacc2) {
		this._anytacc2 = anytacc2;
	}

	public String toString0() {

		return "UserInfo [namacc1=" + this._namacc1 + "]";
	}

	@Override
	public String toString() {

		// Joins id and name with a single space, e.g. 5 and Cash give "5 Cash"; string
		// concatenation calls this method, not toString0.
		return this._noacc + " " + this._namacc1;
	}
}
