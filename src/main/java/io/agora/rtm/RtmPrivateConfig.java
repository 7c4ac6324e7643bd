package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

import java.util.ArrayList;
import java.util.EnumSet;

/**
 * Configuration of the private service.
 */
public class RtmPrivateConfig {
    /** Enable private service. */
    private EnumSet<RtmConstants.RtmServiceType> serviceType;
    /** AccessPoint domain name */
    private ArrayList<String> accessPointHosts;

    public RtmPrivateConfig() {
        // The default set holds only NONE, so getServiceType returns NONE's code unless the set is
        // replaced.
        serviceType = EnumSet.of(RtmConstants.RtmServiceType.NONE);
        this.accessPointHosts = new ArrayList<>();
    }

    /**
     * Constructor
     * @param serviceType Enable private service.
     * @param accessPointHosts AccessPoint domain name
     */
    public RtmPrivateConfig(final EnumSet<RtmConstants.RtmServiceType> serviceType, final ArrayList<String> accessPointHosts) {
        // Stores the caller's set and list by reference, so later changes by the caller show
        // through here.
        this.serviceType = serviceType;
        this.accessPointHosts = accessPointHosts;
    }

    /**
     * Set service type.
     * @param serviceType Enable private service.
     */
    public void setServiceType(EnumSet<RtmConstants.RtmServiceType> serviceType){
        this.serviceType = serviceType;
    }

    /**
     * Set addresses of Access Point.
     * @param accessPointHosts AccessPoint domain name
     */
    public void setAccessPointHosts(ArrayList<String> accessPointHosts){
        this.accessPointHosts = accessPointHosts;
    }

    /**
     * Get the service type as a bit mask of the enabled services.
     * @return Enable private service.
     */
    @CalledByNative()
    public int getServiceType(){
        // Starts from zero and ORs in each enabled service's code; an empty set gives zero.
        int val = 0;
        // A null set from the constructor or setter throws here when the native side asks for the
        // mask.
        for (RtmConstants.RtmServiceType type: serviceType) {
            val |= RtmConstants.RtmServiceType.getValue(type);
        }
        return val;
    }

    /**
     * Get the Access Point host addresses.
     * @return addresses of Access Point.
     */
    @CalledByNative()
    public ArrayList<String> getAccessPointHosts(){
        // Returns the stored list itself, so native reads see any later change by the caller.
        return this.accessPointHosts;
    }

    @Override
    public String toString() {
        return "RtmPrivateConfig{" +
                "serviceType: " + serviceType +
                ", accessPointHosts: " + accessPointHosts +
                '}';
    }
}
