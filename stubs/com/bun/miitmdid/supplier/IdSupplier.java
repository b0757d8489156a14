// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which no registry serves: the identifiers of a supporting device.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    String getOaid();

    void shutDown();
}
