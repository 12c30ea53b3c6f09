/*
 * A service that cannot be bound, since onBind always returns null and it does no other work.
 */
package com.quabebex.datatransfer.copymydata.tcp.sms_mms

import android.app.Service
import android.content.Intent
import android.os.IBinder

class HeadlessSmsSendService : Service() {
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
