/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package fr.elvatia.prodigygadget.database.online;

public class Database {
}
