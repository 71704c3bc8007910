#!/bin/sh
# Stops the HTTP transfer server started by startup.sh.
CATALINA_HOME=$(cd "$(dirname "$0")/../server/tomcat" && pwd)
export CATALINA_HOME
"$CATALINA_HOME/bin/catalina.sh" stop 2>&1
