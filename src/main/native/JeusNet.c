/*
 * libJeusNet: the native methods of jeus.util.net - Unix domain ("pipe") sockets and passing
 * an open socket to another process (SCM_RIGHTS over a Unix domain socket).
 *
 * A passed socket travels as one message: the descriptor plus a header of four ints
 * (local port = the receiver's key, remote port, 1 if the socket is itself a pipe, socket type).
 * Over a Unix domain channel the descriptor goes as SCM_RIGHTS. Over a TCP channel (both
 * processes on one host) the sender writes its pid and descriptor number after the header, the
 * receiver copies the descriptor with pidfd_getfd and answers one byte (1 = taken), which the
 * sender waits for before it returns. A sent socket moves: the sender's descriptor number is then
 * pointed at a dead socket, so the sender's later close (which on Java 17 shuts the output down)
 * leaves the connection to the receiver.
 * Return codes follow the Java callers: -1 closed/dup error, -2 send/receive error,
 * -3 invalid message, -10 try again.
 */
#include <jni.h>
#include <errno.h>
#include <poll.h>
#include <stdio.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <arpa/inet.h>
#include <netinet/in.h>
#include <sys/socket.h>
#include <sys/syscall.h>
#include <sys/un.h>

#define SO_SNDBUF_JAVA 0x1001 /* java.net.SocketOptions.SO_SNDBUF */

struct fdmsg {
	int32_t localPort;
	int32_t remotePort;
	int32_t isPipe;
	int32_t socketType;
};

/* the trailer of a message over a TCP channel */
struct fdref {
	int32_t pid;
	int32_t fd;
};

#define ACK_TIMEOUT_MS 10000

/* ---------------------------------------------------------------- helpers */

static jobject getField(JNIEnv *env, jobject obj, const char *cls, const char *name, const char *sig) {
	jclass c = (*env)->FindClass(env, cls);
	jfieldID f = (*env)->GetFieldID(env, c, name, sig);
	return (*env)->GetObjectField(env, obj, f);
}

static void setIntField(JNIEnv *env, jobject obj, const char *cls, const char *name, jint value) {
	jclass c = (*env)->FindClass(env, cls);
	(*env)->SetIntField(env, obj, (*env)->GetFieldID(env, c, name, "I"), value);
}

static jint getIntField(JNIEnv *env, jobject obj, const char *cls, const char *name) {
	jclass c = (*env)->FindClass(env, cls);
	return (*env)->GetIntField(env, obj, (*env)->GetFieldID(env, c, name, "I"));
}

/* The FileDescriptor of a SocketImpl (delegating impls answer with their delegate's). */
static jobject implFileDescriptor(JNIEnv *env, jobject impl) {
	jclass c = (*env)->FindClass(env, "java/net/SocketImpl");
	jmethodID m = (*env)->GetMethodID(env, c, "getFileDescriptor", "()Ljava/io/FileDescriptor;");
	return (*env)->CallObjectMethod(env, impl, m);
}

static jint socketFd(JNIEnv *env, jobject sock) {
	jobject impl = getField(env, sock, "java/net/Socket", "impl", "Ljava/net/SocketImpl;");
	jobject fdo = impl == NULL ? NULL : implFileDescriptor(env, impl);
	return fdo == NULL ? -1 : getIntField(env, fdo, "java/io/FileDescriptor", "fd");
}

static void throwIO(JNIEnv *env, const char *cls, const char *what) {
	char msg[256];
	snprintf(msg, sizeof msg, "%s: %s", what, strerror(errno));
	(*env)->ThrowNew(env, (*env)->FindClass(env, cls), msg);
}

static int remotePortOf(int fd, int *isPipe) {
	struct sockaddr_storage sa;
	socklen_t len = sizeof sa;
	*isPipe = 0;
	if (getpeername(fd, (struct sockaddr *) &sa, &len) != 0)
		return 0;
	if (sa.ss_family == AF_UNIX) {
		*isPipe = 1;
		return 0;
	}
	if (sa.ss_family == AF_INET)
		return ntohs(((struct sockaddr_in *) &sa)->sin_port);
	if (sa.ss_family == AF_INET6)
		return ntohs(((struct sockaddr_in6 *) &sa)->sin6_port);
	return 0;
}

/* Points fd at a socket that is shut down both ways, dropping this process's hold on the socket. */
static void release(int fd) {
	static int dead = -1;
	if (dead < 0) {
		int sp[2];
		if (socketpair(AF_UNIX, SOCK_STREAM, 0, sp) != 0)
			return;
		shutdown(sp[0], SHUT_RDWR);
		close(sp[1]);
		if (!__sync_bool_compare_and_swap(&dead, -1, sp[0]))
			close(sp[0]);
	}
	dup2(dead, fd);
}

static int isUnixSocket(int fd) {
	struct sockaddr_storage sa;
	socklen_t len = sizeof sa;
	return getsockname(fd, (struct sockaddr *) &sa, &len) == 0 && sa.ss_family == AF_UNIX;
}

static int writeFully(int fd, const void *buf, size_t len) {
	const char *p = buf;
	while (len > 0) {
		ssize_t n = send(fd, p, len, MSG_NOSIGNAL);
		if (n < 0 && errno == EINTR)
			continue;
		if (n <= 0)
			return -1;
		p += n;
		len -= n;
	}
	return 0;
}

/* Reads len bytes, waiting at most timeout ms for each part (-1: no limit); 0 at end of stream. */
static int readFully(int fd, void *buf, size_t len, int timeout) {
	char *p = buf;
	while (len > 0) {
		struct pollfd pf = { fd, POLLIN, 0 };
		ssize_t n = poll(&pf, 1, timeout);
		if (n < 0 && errno == EINTR)
			continue;
		if (n <= 0)
			return -2;
		n = read(fd, p, len);
		if (n < 0 && errno == EINTR)
			continue;
		if (n == 0)
			return 0;
		if (n < 0)
			return (errno == EAGAIN || errno == EWOULDBLOCK) ? -10 : -2;
		p += n;
		len -= n;
	}
	return 1;
}

/* TCP channel: header and the sender's pid and descriptor number, then wait for the receiver's byte. */
static int sendFdRef(int chan, int fdToSend, struct fdmsg *m) {
	struct fdref r;
	char ack = 0;
	r.pid = getpid();
	r.fd = fdToSend;
	if (writeFully(chan, m, sizeof *m) != 0 || writeFully(chan, &r, sizeof r) != 0)
		return -2;
	return readFully(chan, &ack, 1, ACK_TIMEOUT_MS) == 1 && ack == 1 ? 0 : -2;
}

static int recvFdRef(int chan, struct fdmsg *m, int *fd) {
	struct fdref r;
	int rc = readFully(chan, m, sizeof *m, -1), pidfd;
	char ack = 0;
	if (rc <= 0)
		return rc == 0 ? -1 : rc;
	rc = readFully(chan, &r, sizeof r, ACK_TIMEOUT_MS);
	if (rc <= 0)
		return rc == 0 ? -1 : rc;
	pidfd = syscall(SYS_pidfd_open, r.pid, 0);
	*fd = pidfd < 0 ? -1 : syscall(SYS_pidfd_getfd, pidfd, r.fd, 0);
	if (pidfd >= 0)
		close(pidfd);
	ack = *fd >= 0;
	if (writeFully(chan, &ack, 1) != 0 && *fd >= 0) {
		close(*fd);
		return -2;
	}
	return *fd >= 0 ? 0 : -4;
}

/* Sends fdToSend with its header over the channel chan. */
static int sendFd(int chan, int fdToSend, int localPort, int socketType) {
	struct fdmsg m;
	struct msghdr mh;
	struct iovec iov;
	char ctl[CMSG_SPACE(sizeof(int))];
	struct cmsghdr *cm;
	int dupFd = dup(fdToSend), rc;
	if (dupFd < 0)
		return -1;
	memset(&m, 0, sizeof m);
	m.localPort = localPort;
	m.remotePort = remotePortOf(fdToSend, &m.isPipe);
	m.socketType = socketType;
	if (!isUnixSocket(chan)) {
		close(dupFd);
		rc = sendFdRef(chan, fdToSend, &m);
		if (rc == 0)
			release(fdToSend);
		return rc;
	}
	memset(&mh, 0, sizeof mh);
	iov.iov_base = &m;
	iov.iov_len = sizeof m;
	mh.msg_iov = &iov;
	mh.msg_iovlen = 1;
	mh.msg_control = ctl;
	mh.msg_controllen = sizeof ctl;
	cm = CMSG_FIRSTHDR(&mh);
	cm->cmsg_level = SOL_SOCKET;
	cm->cmsg_type = SCM_RIGHTS;
	cm->cmsg_len = CMSG_LEN(sizeof(int));
	memcpy(CMSG_DATA(cm), &dupFd, sizeof(int));
	do {
		rc = sendmsg(chan, &mh, MSG_NOSIGNAL);
	} while (rc < 0 && errno == EINTR);
	close(dupFd);
	if (rc != (int) sizeof m)
		return -2;
	release(fdToSend);
	return 0;
}

/* Receives a descriptor and its header from chan; returns 0 and fills *m, *fd, or a code < 0. */
static int recvFd(int chan, struct fdmsg *m, int *fd) {
	struct msghdr mh;
	struct iovec iov;
	char ctl[CMSG_SPACE(sizeof(int))];
	struct cmsghdr *cm;
	int rc;
	if (!isUnixSocket(chan))
		return recvFdRef(chan, m, fd);
	memset(&mh, 0, sizeof mh);
	iov.iov_base = m;
	iov.iov_len = sizeof *m;
	mh.msg_iov = &iov;
	mh.msg_iovlen = 1;
	mh.msg_control = ctl;
	mh.msg_controllen = sizeof ctl;
	do {
		rc = recvmsg(chan, &mh, MSG_WAITALL);
	} while (rc < 0 && errno == EINTR);
	if (rc == 0)
		return -1;
	if (rc < 0)
		return (errno == EAGAIN || errno == EWOULDBLOCK) ? -10 : -2;
	cm = CMSG_FIRSTHDR(&mh);
	if (rc != (int) sizeof *m || cm == NULL || cm->cmsg_type != SCM_RIGHTS)
		return -3;
	memcpy(fd, CMSG_DATA(cm), sizeof(int));
	return 0;
}

/* Puts a received descriptor and ports into the impl of a JeusTransSocket. */
static void fillSocket(JNIEnv *env, jobject sock, int fd, struct fdmsg *m) {
	jobject impl = getField(env, sock, "java/net/Socket", "impl", "Ljava/net/SocketImpl;");
	setIntField(env, implFileDescriptor(env, impl), "java/io/FileDescriptor", "fd", fd);
	setIntField(env, impl, "java/net/SocketImpl", "localport", m->localPort);
	setIntField(env, impl, "java/net/SocketImpl", "port", m->remotePort);
}

/* ---------------------------------------------------------------- JeusTransSocket */

JNIEXPORT jint JNICALL Java_jeus_util_net_JeusTransSocket_getfd(JNIEnv *env, jclass cls, jobject sock) {
	return socketFd(env, sock);
}

JNIEXPORT void JNICALL Java_jeus_util_net_JeusTransSocket_initProto0(JNIEnv *env, jclass cls, jint vers) {
}

JNIEXPORT jobject JNICALL Java_jeus_util_net_JeusTransSocket_getSocketImpl0(JNIEnv *env, jobject self, jobject sock) {
	return getField(env, sock, "java/net/Socket", "impl", "Ljava/net/SocketImpl;");
}

JNIEXPORT jint JNICALL Java_jeus_util_net_JeusTransSocket_sendfd0(JNIEnv *env, jobject self, jint to, jint pid) {
	jobject impl = getField(env, self, "java/net/Socket", "impl", "Ljava/net/SocketImpl;");
	return sendFd(to, socketFd(env, self), getIntField(env, impl, "java/net/SocketImpl", "localport"), 0);
}

JNIEXPORT jint JNICALL Java_jeus_util_net_JeusTransSocket_recvfd0(JNIEnv *env, jobject self, jint from) {
	struct fdmsg m;
	int fd, rc = recvFd(from, &m, &fd);
	if (rc == 0)
		fillSocket(env, self, fd, &m);
	return rc;
}

/* ---------------------------------------------------------------- TransSocketProxy */

JNIEXPORT jint JNICALL Java_jeus_util_net_TransSocketProxy_recvfd0(JNIEnv *env, jobject self, jint from) {
	struct fdmsg m;
	int fd, rc = recvFd(from, &m, &fd);
	jclass c;
	jobject sock;
	if (rc != 0)
		return rc;
	c = (*env)->GetObjectClass(env, self);
	(*env)->CallVoidMethod(env, self, (*env)->GetMethodID(env, c, "makeTransSocket", "(II)V"), m.localPort, m.isPipe);
	sock = (*env)->GetObjectField(env, self, (*env)->GetFieldID(env, c, "socket", "Ljava/net/Socket;"));
	if (sock == NULL) {
		close(fd);
		return -4;
	}
	fillSocket(env, sock, fd, &m);
	return 0;
}

/* ---------------------------------------------------------------- JeusTransceiver */

JNIEXPORT void JNICALL Java_jeus_util_net_JeusTransceiver_initJeusTransceiver0(JNIEnv *env, jclass cls) {
}

JNIEXPORT jint JNICALL Java_jeus_util_net_JeusTransceiver_sendFdTo0(JNIEnv *env, jobject self, jint fd, jint targetPid,
		jint fdToSend, jint newLocalPort, jint option, jint socketType, jint fromChannel) {
	return sendFd(fd, fdToSend, newLocalPort, socketType);
}

JNIEXPORT jint JNICALL Java_jeus_util_net_JeusTransceiver_recvFdFrom0(JNIEnv *env, jobject self, jint fd) {
	const char *cls = "jeus/util/net/JeusTransceiver";
	struct fdmsg m;
	int newFd, rc = recvFd(fd, &m, &newFd);
	if (rc != 0)
		return rc;
	setIntField(env, self, cls, "localPort", m.localPort);
	setIntField(env, self, cls, "remotePort", m.remotePort);
	setIntField(env, self, cls, "isPipe", m.isPipe);
	setIntField(env, self, cls, "newFd", newFd);
	return 0;
}

/* ---------------------------------------------------------------- PipeSocketImpl */

static int unixAddress(JNIEnv *env, jstring path, struct sockaddr_un *sa) {
	const char *p = (*env)->GetStringUTFChars(env, path, NULL);
	int ok = strlen(p) < sizeof sa->sun_path;
	memset(sa, 0, sizeof *sa);
	sa->sun_family = AF_UNIX;
	if (ok)
		strcpy(sa->sun_path, p);
	(*env)->ReleaseStringUTFChars(env, path, p);
	return ok;
}

JNIEXPORT jint JNICALL Java_jeus_util_net_PipeSocketImpl_pipeConnect(JNIEnv *env, jobject self, jstring path) {
	struct sockaddr_un sa;
	int fd;
	if (!unixAddress(env, path, &sa))
		return -1;
	fd = socket(AF_UNIX, SOCK_STREAM, 0);
	if (fd < 0)
		return -1;
	if (connect(fd, (struct sockaddr *) &sa, sizeof sa) != 0) {
		close(fd);
		return -1;
	}
	return fd;
}

JNIEXPORT jint JNICALL Java_jeus_util_net_PipeSocketImpl_pipeListen(JNIEnv *env, jobject self, jstring path, jint backlog) {
	struct sockaddr_un sa;
	int fd;
	if (!unixAddress(env, path, &sa))
		return -1;
	unlink(sa.sun_path);
	fd = socket(AF_UNIX, SOCK_STREAM, 0);
	if (fd < 0)
		return -1;
	if (bind(fd, (struct sockaddr *) &sa, sizeof sa) != 0 || listen(fd, backlog > 0 ? backlog : 50) != 0) {
		close(fd);
		return -1;
	}
	return fd;
}

JNIEXPORT jint JNICALL Java_jeus_util_net_PipeSocketImpl_pipeAccept(JNIEnv *env, jobject self, jint listenFd) {
	int fd;
	do {
		fd = accept(listenFd, NULL, NULL);
	} while (fd < 0 && errno == EINTR);
	return fd;
}

JNIEXPORT void JNICALL Java_jeus_util_net_PipeSocketImpl_pipeClose(JNIEnv *env, jobject self, jint fd) {
	if (fd >= 0 && close(fd) != 0)
		throwIO(env, "java/io/IOException", "close");
}

JNIEXPORT void JNICALL Java_jeus_util_net_PipeSocketImpl_setsockopt(JNIEnv *env, jobject self, jint fd, jint opt, jobject val) {
	jclass integer = (*env)->FindClass(env, "java/lang/Integer");
	int v;
	if (opt != SO_SNDBUF_JAVA) {
		(*env)->ThrowNew(env, (*env)->FindClass(env, "java/net/SocketException"), "unsupported pipe socket option");
		return;
	}
	v = (*env)->CallIntMethod(env, val, (*env)->GetMethodID(env, integer, "intValue", "()I"));
	if (setsockopt(fd, SOL_SOCKET, SO_SNDBUF, &v, sizeof v) != 0)
		throwIO(env, "java/net/SocketException", "setsockopt");
}

JNIEXPORT jobject JNICALL Java_jeus_util_net_PipeSocketImpl_getsockopt(JNIEnv *env, jobject self, jint fd, jint opt) {
	jclass integer = (*env)->FindClass(env, "java/lang/Integer");
	int v = 0;
	socklen_t len = sizeof v;
	if (opt != SO_SNDBUF_JAVA) {
		(*env)->ThrowNew(env, (*env)->FindClass(env, "java/net/SocketException"), "unsupported pipe socket option");
		return NULL;
	}
	if (getsockopt(fd, SOL_SOCKET, SO_SNDBUF, &v, &len) != 0) {
		throwIO(env, "java/net/SocketException", "getsockopt");
		return NULL;
	}
	return (*env)->CallStaticObjectMethod(env, integer,
			(*env)->GetStaticMethodID(env, integer, "valueOf", "(I)Ljava/lang/Integer;"), v);
}

JNIEXPORT jboolean JNICALL Java_jeus_util_net_PipeSocketImpl_isBigEndian(JNIEnv *env, jclass cls) {
	return htonl(1) == 1 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jstring JNICALL Java_jeus_util_net_PipeSocketImpl_getenv(JNIEnv *env, jclass cls, jstring name) {
	const char *n = (*env)->GetStringUTFChars(env, name, NULL);
	const char *v = getenv(n);
	(*env)->ReleaseStringUTFChars(env, name, n);
	return v == NULL ? NULL : (*env)->NewStringUTF(env, v);
}

/* ---------------------------------------------------------------- pipe streams */

JNIEXPORT jint JNICALL Java_jeus_util_net_PipeInputStream_read0(JNIEnv *env, jclass cls, jint fd, jbyteArray b, jint off,
		jint len, jint timeout) {
	char buf[8192];
	int n;
	if (timeout > 0) {
		struct pollfd p = { fd, POLLIN, 0 };
		do {
			n = poll(&p, 1, timeout);
		} while (n < 0 && errno == EINTR);
		if (n == 0)
			return -2;
		if (n < 0)
			return -3;
	}
	if (len > (jint) sizeof buf)
		len = sizeof buf;
	do {
		n = read(fd, buf, len);
	} while (n < 0 && errno == EINTR);
	if (n == 0)
		return -1;
	if (n < 0)
		return -3;
	(*env)->SetByteArrayRegion(env, b, off, n, (jbyte *) buf);
	return n;
}

JNIEXPORT jint JNICALL Java_jeus_util_net_PipeOutputStream_write0(JNIEnv *env, jclass cls, jint fd, jbyteArray b, jint off,
		jint len) {
	char buf[8192];
	int n;
	if (len > (jint) sizeof buf)
		len = sizeof buf;
	(*env)->GetByteArrayRegion(env, b, off, len, (jbyte *) buf);
	do {
		n = send(fd, buf, len, MSG_NOSIGNAL);
	} while (n < 0 && errno == EINTR);
	return n < 0 ? -1 : n;
}
