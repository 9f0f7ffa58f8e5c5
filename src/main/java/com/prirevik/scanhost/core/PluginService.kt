/*
 * Loads code from separate APK or JAR files at runtime through DexClassLoader and calls into it by
 * reflection. test and initPlugin each load a fixed class name and invoke its methods. loadPlugin
 * builds a loader whose parent is the app's own class loader. getPackageContext opens another
 * installed package's context with its code included.
 */
package com.prirevik.scanhost.core

import android.content.Context
import android.content.pm.PackageManager
import dalvik.system.DexClassLoader

class PluginService() {

    fun test(context: Context){
        val dexPath = context.filesDir.absolutePath + "/test.apk" // path of the .apk and or .jar file containing classes.dex, in the app's own storage
        val dexOutputDir = context.getDir("outdex",0) // path of the directory to store the optimized dex file

        // The parent is the system loader's parent, so classes in the APK resolve only against
        // platform classes and cannot see the host app's classes.
        val dexClassLoader = DexClassLoader(dexPath, dexOutputDir.absolutePath, null, ClassLoader.getSystemClassLoader().parent)

        val clazz = dexClassLoader.loadClass("com.prirevik.takephotoplugin.Test")
        val classInstance = clazz.newInstance() as Any
        val result = clazz.getMethod("add",Int::class.java,Int::class.java)
            .invoke(classInstance,6,5) as Int

        println("The sum of 5 and y=$result")
    }

    fun loadPlugin(context: Context, path:String, dir:String): DexClassLoader =
        DexClassLoader(path,
            dir,
            null,
            context.classLoader)
    
    fun initPlugin(dexClassLoader:DexClassLoader){

        val infoClass = dexClassLoader.loadClass("plugin.Info");
        val info = infoClass.newInstance();
        val getInfo = infoClass.getDeclaredMethod("getInfo");

        val pluginInfo = getInfo.invoke(info) as String;
        val constructor = infoClass.getDeclaredConstructor(String::class.java)
        val data = constructor.newInstance("Test")

        val msg = getInfo.invoke(data) as String;
    }

    fun getPackageContext(context: Context, packageName: String): Context? {
        val packageContext: Context?
        packageContext = try {
            // CONTEXT_INCLUDE_CODE gives the returned context a class loader for the other
            // package's code. A package that is not installed yields null rather than an
            // exception.
            context.applicationContext.createPackageContext(packageName,
                Context.CONTEXT_IGNORE_SECURITY or Context.CONTEXT_INCLUDE_CODE)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return packageContext
    }
}
