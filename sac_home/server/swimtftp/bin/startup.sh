#!/bin/sh
# Starts the TFTP transfer server with ../config/stftpconf.xml, in the foreground of this script,
# whose output carries its "Waiting for requests." line. It keeps the
# caller's working folder, where its flag file swimtftp.tmp lies until shutdown.sh removes it.
STFTP=$(cd "$(dirname "$0")/.." && pwd)
TOP=$(cd "$STFTP/../../.." && pwd)
exec java -DSTFTP="$STFTP" -DSAC_HOME="$TOP/sac_home" -cp "$TOP/target/classes:$TOP/target/lib/*" \
  jp.co.cydelix.nms.server.swimtftpserver.SwimTFTPServer -start 2>&1
