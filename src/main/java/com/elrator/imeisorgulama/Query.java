/*
 * Wraps one IMEI; toString returns it so lists show the bare number.
 */
package com.elrator.imeisorgulama;

class Query {

    String imei;

    Query(String imei) {
        this.imei = imei;
    }

    @Override
    public String toString() {
        return imei;
    }
}
