/*
 * Attaches a DeleteButtonWatcher to the password login screen's delete_pass button.
 */
package com.misaza.sold.activity;

class PassLoginCodeWatcher extends DeleteButtonWatcher {

	PassLoginCodeWatcher(LoginByPassWord login) {
		super(login.delete_pass);
	}
}
