/*
 * Declares an empty model class with no fields or methods.
 */
package com.cyrobex.localdosecuritycheck.Model.MainModel;

public class ConcernInsertSendBody {
}
