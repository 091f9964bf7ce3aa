package app.core;

/**
 * The user database's DAO for the weekly download records; Room lists it among the DAOs whose
 * type converters it checks.
 */
public interface UserRecordDao {
}
