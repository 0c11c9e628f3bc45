/*
 * Declares the member lookups a scope offers to callers. Some methods return name sets for
 * classifiers, functions and variables; others look up functions, variables or a type alias by
 * Name, taking a LookupLocation.
 */
package app.scope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;

public interface ScopeMembers {

Set getClassifierNames(); 

TypeAliasDescriptor getTypeAliasByName( Name name0);

 /**
  * Returns nothing, so any descriptors it produces must go into the caller's list.
  */
 void addContributedDescriptors( ArrayList collection, DescriptorKindFilter descriptorKindFilter, Function1 function1, LookupLocation lookupLocation); 

Collection getContributedFunctions( Name name0, LookupLocation lookupLocation); 

Collection getContributedVariables( Name name0, LookupLocation lookupLocation); 

Set getFunctionNames(); 

Set getVariableNames(); 

}
