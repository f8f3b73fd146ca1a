/*
 * Supplies the declared functions of a function class descriptor. The scope computes at most one
 * invoke member, and the class kind decides whether it suspends.
 */
package app.reflect.functions

import app.reflect.descriptors.FunctionDescriptor
import app.reflect.functions.FunctionClassDescriptor.Kind
import app.reflect.scopes.GivenFunctionsMemberScope
import app.reflect.storage.StorageManager

class FunctionClassScope(storageManager: StorageManager, containingClass: FunctionClassDescriptor) : GivenFunctionsMemberScope(storageManager, containingClass) {
    // Only plain and suspend function classes get an invoke member.
    override fun computeDeclaredFunctions(): List<FunctionDescriptor> {
        // The cast relies on the constructor taking a FunctionClassDescriptor.
        val klass = containingClass as FunctionClassDescriptor
        val invoke: FunctionInvokeDescriptor
        when (klass.getFunctionKind()) {
            Kind.Function -> invoke = FunctionInvokeDescriptor.Factory.create(klass, false)
            // The boolean argument makes this invoke suspending.
            Kind.SuspendFunction -> invoke = FunctionInvokeDescriptor.Factory.create(klass, true)
            else -> return emptyList()
        }
        return listOf(invoke)
    }
}
