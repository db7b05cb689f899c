/*
 * Holds an int id and a string name, each with a getter and setter; toString shows only the name,
 * e.g. "UserInfo [namf=Bank]".
 */
package com.belnodex.accountingmini;

public class UserDataF {

	int _nof; // id
	String _namf;

	// constructor
	public UserDataF() {
	}

	public UserDataF(int nof, String namf) {
		this._nof = nof;

		this._namf = namf;
	}

	// id
	public int getNOF() {
		return this._nof;
	}

	public void setNOF(int nof) {
		this._nof = nof;
	}

	public String getNAMF() {
		return this._namf;
	}

	public void setNAMF(String namf) {
		this._namf = namf;
	}

	@Override
	public String toString() {
		return "UserInfo [namf=" + this._namf + "]";
	}
}
