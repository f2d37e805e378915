package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import processinfo.AppProcessInfo
import processinfo.AppProcessInfoBuilder
import processinfo.AppProcessInfoImpl

object ProcessInfoHelper {
    
    /**
     * Lists running processes with this app's uid, or an empty list when the ActivityManager or
     * its process list is unavailable. An entry is marked main when its name equals
     * applicationInfo.processName.
     */
    fun getSameUidProcesses(context: Context): ArrayList<AppProcessInfo> {
        val myUid = context.applicationInfo.uid
        val packageName = context.applicationInfo.processName
        
        val processes = ((context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses ?: emptyList())
            .filterNotNull()
            .filter { it.uid == myUid }

        val result = ArrayList<AppProcessInfo>()
        processes.forEach { p ->
            val builder = AppProcessInfoBuilder()
            // A running process without a name stops the whole listing instead of being skipped.
            val name = p.processName ?: throw NullPointerException("Null processName")
            builder.processName = name
            builder.pid = p.pid
            builder.importance = p.importance
            builder.mainProcess = name == packageName
            // Marks pid, importance and main-process flag as set
            builder.setFlags = (builder.setFlags.toInt() or 7).toByte()
            result.add(builder.build())
        }
        return result
    }

    fun getCurrentProcess(context: Context): AppProcessInfo {
        val myPid = android.os.Process.myPid()
        val allProcesses = getSameUidProcesses(context)
        
        // Find current process in list
        val current = allProcesses.find { (it as AppProcessInfoImpl).pid == myPid }

        if (current == null) {
            // Not listed: build the details from the platform's name for this process
            val processName: String = when{
                Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU -> android.os.Process.myProcessName()
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
                else -> ""
            }
            val builder = AppProcessInfoBuilder()
            builder.processName = processName
            builder.pid = myPid
            // A fallback entry always has importance 0 and is marked main when its name equals applicationInfo.processName.
            builder.importance = 0
            builder.mainProcess = processName == context.applicationInfo.processName
            // Marks pid, importance and main-process flag as set
            builder.setFlags = (builder.setFlags.toInt() or 7).toByte()
            return builder.build()

        }
        return current
    }
}
