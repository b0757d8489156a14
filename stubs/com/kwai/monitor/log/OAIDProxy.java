// Stand-in for the Kuaishou monitor SDK (com.kwai.monitor.log), which no registry serves; it logs the events: gives the SDK the OAID.
package com.kwai.monitor.log;

public interface OAIDProxy {
    String getOAID();
}
