package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

/**
 * Configuration of the proxy.
 */
public class RtmProxyConfig {
    /** Proxy type. */
    private RtmConstants.RtmProxyType proxyType;
    /** Proxy server address. */
    private String server = "";
    /** Account for proxy.  */
    private String account = "";
    /** Password for proxy. */
    private String password = "";
    /** Proxy server port. */
    private int port;

    /**
     * Constructor
     */
    public RtmProxyConfig() {
        // With no proxy the port stays zero and server, account and password stay empty.
        this.proxyType = RtmConstants.RtmProxyType.NONE;
        this.port = 0;
    }

    /**
     * Constructor
     * @param proxyType Proxy type
     * @param server Proxy server address
     * @param port The port of the proxy server.
     */
    public RtmProxyConfig(final RtmConstants.RtmProxyType proxyType, final String server, final int port) {
        // This constructor leaves account and password as empty strings, for a proxy with no
        // authentication.
        this.proxyType = proxyType;
        this.server = server;
        this.port = port;
    }

    /**
     * Constructor
     * @param proxyType Proxy type
     * @param server Proxy server address
     * @param port The port of the proxy server.
     * @param account Proxy authentication account
     * @param password Proxy authentication password
     */
    public RtmProxyConfig(final RtmConstants.RtmProxyType proxyType, final String server, final int port, final String account, final String password) {

        // Values are stored unchecked; a null string or an out-of-range port reaches the native
        // side as given.
        this.proxyType = proxyType;
        this.server = server;
        this.port = port;
        this.account = account;
        this.password = password;
    }

    /**
     * Set proxy type.
     * @param proxyType Proxy type.
     */
    public void setProxyType(RtmConstants.RtmProxyType proxyType) {

        this.proxyType = proxyType;
    }

    /**
     * Set proxy server address.
     * @param server Proxy server address.
     */
    public void setServer(String server) {

        this.server = server;
    }

    /**
     * Set account for proxy.
     * @param account Account for proxy.
     */
    public void setAccount(String account) {

        this.account = account;
    }

    /**
     * Set password for proxy.
     * @param password Password for proxy.
     */
    public void setPassword(String password) {

        this.password = password;
    }

    /**
     * Set proxy server port.
     * @param port Proxy server port.
     */
    public void setPort(int port) {

        this.port = port;
    }

    /**
     * Get the proxy type.
     * @return proxyType Proxy type.
     */
    @CalledByNative
    public int getProxyType() {
        // Converts the enum to the integer code the native side expects; a null proxy type is
        // passed to getValue unchecked.
        return RtmConstants.RtmProxyType.getValue(this.proxyType);
    }

    /**
     * Get the address of proxy server.
     * @return server Proxy server address.
     */
    @CalledByNative
    public String getServer() {
        return this.server;
    }

    /**
     * Get the account for proxy.
     * @return account Account for proxy.
     */
    @CalledByNative
    public String getAccount() {
        return this.account;
    }

    /**
     * Get the password for proxy.
     * @return password Password for proxy.
     */
    @CalledByNative
    public String getPassword() {
        return this.password;
    }

    /**
     * Get the port of proxy server.
     * @return port Proxy server port.
     */
    @CalledByNative
    public int getPort() {
        return this.port;
    }

    @Override
    public String toString() {
        // The password is included in plain text, so any log of this string holds the proxy
        // credentials.
        return "RtmProxyConfig {" + "proxyType: " + proxyType + ", server: " + server + ", " +
                "port: " + port  +", account: " + account + ", password: " + password + "}";
    }
}
