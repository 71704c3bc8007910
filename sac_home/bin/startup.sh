#!/bin/sh
# Starts the HTTP transfer server: Tomcat under ../server/tomcat (unpacked there by the build),
# in the foreground of this script, whose output carries its log with the "Server startup" line
# (the caller reads it while the server runs).
CATALINA_HOME=$(cd "$(dirname "$0")/../server/tomcat" && pwd)
export CATALINA_HOME
exec "$CATALINA_HOME/bin/catalina.sh" run 2>&1
