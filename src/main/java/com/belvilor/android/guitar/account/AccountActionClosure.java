/*
 * Empty package-private class with no fields or methods.
 */
package com.belvilor.android.guitar.account;

class AccountActionClosure
{
}
