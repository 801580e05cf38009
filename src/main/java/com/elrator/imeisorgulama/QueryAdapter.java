/*
 * Shows each Query in the platform's one-line list layout, using its toString, which is the IMEI.
 */
package com.elrator.imeisorgulama;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

class QueryAdapter extends ArrayAdapter<Query> {

    QueryAdapter(Context context, List<Query> queryList) {
        super(context, android.R.layout.simple_list_item_1, queryList);
    }
}
