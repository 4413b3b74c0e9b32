/*
 * Holds one dependency definition: a qualifier, a scope type, a factory function, its Kind and a
 * list of secondary bound types. Two records are the same when scope and qualifier match. toString
 * renders a bracketed summary that skips the root qualifier and an empty bind list.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.collections.EmptyList;

import org.koin.core.definition.Kind;

public final class DefinitionRecord {
    public final QualifierKey qualifier;
    public final TypeRef scope;
    public final ComposableFunction2 factory;
    public final Kind kind;
    public final ArrayList secondaryTypes;

    public DefinitionRecord(QualifierKey qualifier, TypeRef scope, ComposableFunction2 factory, Kind kind, EmptyList secondaryTypes) {
        this.qualifier = qualifier;
        this.scope = scope;
        this.factory = factory;
        this.kind = kind;
        // The constructor copies the argument into a new ArrayList, so the field is a separate
        // list from the one passed in.
        this.secondaryTypes = new ArrayList(secondaryTypes);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            DefinitionRecord that = (DefinitionRecord) other;
            // Only scope and qualifier decide equality, so records that differ only in factory,
            // kind or secondary types are equal.
            if (this.scope.equals(that.scope) && this.qualifier.equals(that.qualifier)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash depends on scope alone, so records that are equal, and therefore share a scope,
        // always get the same hash.
        return this.scope.hashCode() * 31 + -1466499394;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        sb.append(this.kind);
        sb.append(": '");
        sb.append(TypeNames.nameOf(this.scope));
        sb.append('\'');
        // The qualifier is printed only when it differs from ScopeDefaults.ROOT_QUALIFIER.
        if (!this.qualifier.equals(ScopeDefaults.ROOT_QUALIFIER)) {
            sb.append(",scope:");
            sb.append(this.qualifier);
        }
        // The ",binds:" section appears only when at least one secondary type is present.
        if (!this.secondaryTypes.isEmpty()) {
            sb.append(",binds:");
            kotlin.collections.a.f0(this.secondaryTypes, sb, ",", new SelectorFactory(24), 60);
        }
        return sb.append(']').toString();
    }
}
