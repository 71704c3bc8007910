#!/bin/sh
# Starts the HTTP transfer server: Tomcat under ../server/tomcat (unpacked there by the build),
# in the background; its log, with the "Server startup" line, goes to this script's output.
CATALINA_HOME=$(cd "$(dirname "$0")/../server/tomcat" && pwd)
export CATALINA_HOME
"$CATALINA_HOME/bin/catalina.sh" run 2>&1 &
