/*
 * Extends JDBC3Connection with the JDBC 4 methods. The statement factories check that the
 * connection is open and that the cursor arguments are accepted, then return JDBC4Statement or
 * JDBC4PreparedStatement objects. isValid hands the check to Cee5b6e89e5.mfa12e643, which runs a
 * statement on this connection. The Clob, Blob, NClob and SQLXML factories throw
 * SQLFeatureNotSupportedException, the client-info setters do nothing, and the getters and
 * createArrayOf return null. Each method after the constructor calls Guard.enter first, and
 * several also require HostSealer.verifyAndMask to return its argument or throw
 * IllegalStateException.
 */
package org.sqlite.jdbc4;

import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLXML;
import java.sql.Statement;
import java.util.Properties;

import org.sqlite.jdbc3.JDBC3Connection;

public class JDBC4Connection extends JDBC3Connection {
    public JDBC4Connection(final String url, final String fn, final Properties prop)
        throws SQLException
    {
        super(url, fn, prop);
    }
    @Override
    public Statement createStatement(int rst, int rsc, int rsh)
        throws SQLException
    {
        internal.runtime.Guard.enter();
        // checkOpen runs first, so a closed connection fails before checkCursor examines the three
        // cursor arguments.
        checkOpen(); checkCursor(rst, rsc, rsh); return new JDBC4Statement(this);
    }
    @Override
    public PreparedStatement prepareStatement(String sql, int rst, int rsc, int rsh)
        throws SQLException
    {
        internal.runtime.Guard.enter();
        // The SQL text is passed to the JDBC4PreparedStatement constructor after the same open and
        // cursor checks that createStatement makes.
        checkOpen(); checkCursor(rst, rsc, rsh); return new JDBC4PreparedStatement(this, sql);
    }
    @Override
    public boolean isClosed()
        throws SQLException
    {
        internal.runtime.Guard.enter();
        return super.isClosed();
    }
    @Override
    public <T> T unwrap(final Class<T> iface) throws ClassCastException
    {
        internal.runtime.Guard.enter();
        if (carnage.cWelcomer.internal.support.HostSealer.verifyAndMask(1573437145) != 1573437145) { throw new IllegalStateException(); }
        // Class.cast throws ClassCastException when this connection is not an instance of iface,
        // and a null iface throws NullPointerException.
        return iface.cast(this);
    }
    @Override
    public boolean isWrapperFor(final Class<?> iface)
    {
        internal.runtime.Guard.enter();
        // Agrees with unwrap: true exactly when the cast there would succeed.
        return iface.isInstance(this);
    }
    @Override
    public Clob createClob()
        throws SQLException
    {
        internal.runtime.Guard.enter();
        throw new SQLFeatureNotSupportedException();
    }
    @Override
    public Blob createBlob()
        throws SQLException
    {
        internal.runtime.Guard.enter();
        if (carnage.cWelcomer.internal.support.HostSealer.verifyAndMask(1247834750) != 1247834750) { throw new IllegalStateException(); }
        throw new SQLFeatureNotSupportedException();
    }
    @Override
    public NClob createNClob()
        throws SQLException
    {
        internal.runtime.Guard.enter();
        throw new SQLFeatureNotSupportedException();
    }
    @Override
    public SQLXML createSQLXML()
        throws SQLException
    {
        internal.runtime.Guard.enter();
        if (carnage.cWelcomer.internal.support.HostSealer.verifyAndMask(1168076714) != 1168076714) { throw new IllegalStateException(); }
        throw new SQLFeatureNotSupportedException();
    }
    @Override
    public boolean isValid(final int timeout)
        throws SQLException
    {
        internal.runtime.Guard.enter();
        if (carnage.cWelcomer.internal.support.HostSealer.verifyAndMask(1229246400) != 1229246400) { throw new IllegalStateException(); }
        // mfa12e643 returns false without querying when the connection is closed; otherwise it
        // executes a statement, so an SQLException from that execution propagates to the caller.
        return Cee5b6e89e5.mfa12e643(this, timeout);
    }
    @Override
    public void setClientInfo(final String                 name, final String                 value)
                       throws SQLClientInfoException
    {
        // Client info is not stored: the value is dropped and no SQLClientInfoException is thrown.
        internal.runtime.Guard.enter();
    }
    @Override
    public void setClientInfo(final Properties             prop)
                       throws SQLClientInfoException
    {
        internal.runtime.Guard.enter();
    }
    @Override
    public String getClientInfo(final String                 name)
                         throws SQLException
    {
        internal.runtime.Guard.enter();
        if (carnage.cWelcomer.internal.support.HostSealer.verifyAndMask(1203074734) != 1203074734) { throw new IllegalStateException(); }
        return null;
    }
    @Override
    public Properties             getClientInfo()
                                throws SQLException
    {
        internal.runtime.Guard.enter();
        // Returns null rather than an empty Properties, so callers must check for null.
        return null;
    }
    @Override
    public Array createArrayOf(final String                 typeName, final Object[]              elements)
                        throws SQLException
    {
        internal.runtime.Guard.enter();
        return null;
    }
}
