package solnolia.wifi.password.wpa.wep;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class WifiAdapter extends ArrayAdapter<Wifi> {

    private int layout;
    private LayoutInflater layoutInflater;

    public WifiAdapter(Context context, int resource) {
        super(context, resource);
        layout = resource;
        layoutInflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given; otherwise the row is inflated without a
        // parent.
        if (convertView == null) {
            convertView = layoutInflater.inflate(layout, null);
        }

        // Set SSID
        TextView tvSsid = (TextView) convertView.findViewById(R.id.textViewSsid);
        tvSsid.setText("SSID: " + getItem(position).getSid());

        // Set Type
        TextView tvType = (TextView) convertView.findViewById(R.id.textViewType);
        // capabilities looks like "[WPA2-PSK-CCMP][ESS]" or "[WEP][ESS]". Splitting on "-" or "]"
        // keeps "[WPA2" or "[WEP", and substring(1) drops the bracket to show "WPA2" or "WEP". An
        // empty capabilities string splits to one empty element and shows dashes.
        String type = getItem(position).getSecurityType().split("[-\\]]")[0];

        if (type != null) {
            if (type.length() > 0) {
                tvType.setText("TYPE: " + type.substring(1, type.length()));
            } else {
                tvType.setText("TYPE: ------");
            }
        } else {
            tvType.setText("TYPE: ------");
        }

        // Set MAC
        TextView tvMac = (TextView) convertView.findViewById(R.id.textViewMac);
        tvMac.setText("MAC: " + getItem(position).getMac());


        return convertView;
    }
}
