// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which no registry serves: the answer to an identifier request.
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
