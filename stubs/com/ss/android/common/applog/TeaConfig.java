// Stand-in for the old Toutiao TeaAgent SDK (com.ss.android.common.applog), which no registry serves; it logs: its start settings.
package com.ss.android.common.applog;

public class TeaConfig {
    int aid;
}
