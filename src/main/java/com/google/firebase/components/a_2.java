package com.google.firebase.components;

/**
 * Lookup key pairing a qualifier class with a type; two keys are equal only when both match.
 */
public final class a_2 {

  // Stands for the absence of a qualifier.
  private @interface Unqualified {
  }

  public final Class a;
  public final Class b;

  public a_2(Class qualifier, Class type) {
    this.a = qualifier;
    this.b = type;
  }

  // Key for a type without a qualifier.
  public static a_2 a(Class type) {
    return new a_2(Unqualified.class, type);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    a_2 that = (a_2) obj;
    if (this.b.equals(that.b)) {
      return this.a.equals(that.a);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes both fields, staying consistent with equals.
    return (this.b.hashCode() * 31) + this.a.hashCode();
  }

  @Override
  public String toString() {
    Class type = this.b;
    Class qualifier = this.a;
    // Unqualified keys print just the type name; qualified ones get an @qualifier prefix.
    if (qualifier == Unqualified.class) {
      return type.getName();
    }
    return "@" + qualifier.getName() + " " + type.getName();
  }
}
