/*
 * Declares an empty model class with no fields or methods.
 */
package com.cyrobex.localdosecuritycheck.Model.Inward_QC;

public class Asn_List_Records {
}
