package solnolia.wifi.password.wpa.wep;

/**
 * One scanned network, as NetworkUtils reads it and WifiAdapter shows it. Frequency and level are
 * read from the scan but not shown.
 */
public class Wifi {

    private String sid;
    private String mac;
    private String securityType;

    public Wifi(String sid, String mac, String securityMode, String frequency, String level) {
        this.sid = sid;
        this.mac = mac;
        this.securityType = securityMode;
    }

    public String getSid() {
        return sid;
    }

    public String getSecurityType() {
        return securityType;
    }

    public String getMac() {
        return mac;
    }
}
