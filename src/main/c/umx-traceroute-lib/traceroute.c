/*
 * umx-traceroute-lib: the native half of com.jalririx.traceroute_test.TraceRouteTestExecutor.
 * execute() takes traceroute-style arguments ("traceroute [-4|-6] [-I] [-m hops] [-w secs] host"),
 * sends three TTL-limited probes per hop (UDP to port 33434+ttl, or ICMP echo with -I) and reports
 * each hop through the executor's callbacks appendResult, onResultAvailable and onError.
 * ICMP errors are read from the socket's error queue (IP_RECVERR), which needs no privilege;
 * with -I a raw ICMP socket is the fallback when ICMP datagram sockets are not allowed.
 */
#include <jni.h>
#include <string.h>
#include <stdio.h>
#include <stdlib.h>
#include <stdint.h>
#include <unistd.h>
#include <errno.h>
#include <poll.h>
#include <time.h>
#include <netdb.h>
#include <sys/socket.h>
#include <sys/uio.h>
#include <netinet/in.h>
#include <netinet/ip.h>
#include <netinet/ip_icmp.h>
#include <netinet/icmp6.h>
#include <arpa/inet.h>
#include <linux/errqueue.h>

#define BASE_PORT 33434
#define ATTEMPTS_PER_HOP 3

static volatile int stop_requested = 0;
static char last_error[256] = "";

static long long now_us(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (long long) ts.tv_sec * 1000000LL + ts.tv_nsec / 1000;
}

static uint16_t checksum(const void *data, int len) {
    const uint16_t *p = data;
    uint32_t sum = 0;
    while (len > 1) { sum += *p++; len -= 2; }
    if (len == 1) sum += *(const uint8_t *) p;
    sum = (sum >> 16) + (sum & 0xffff);
    sum += sum >> 16;
    return (uint16_t) ~sum;
}

static void set_error(JNIEnv *env, jobject self, const char *msg) {
    snprintf(last_error, sizeof(last_error), "%s", msg);
    jclass cls = (*env)->GetObjectClass(env, self);
    jmethodID m = (*env)->GetMethodID(env, cls, "onError", "(Ljava/lang/String;)V");
    jstring s = (*env)->NewStringUTF(env, msg);
    (*env)->CallVoidMethod(env, self, m, s);
    (*env)->DeleteLocalRef(env, s);
}

static void append(JNIEnv *env, jobject self, const char *msg) {
    jclass cls = (*env)->GetObjectClass(env, self);
    jmethodID m = (*env)->GetMethodID(env, cls, "appendResult", "(Ljava/lang/String;)V");
    jstring s = (*env)->NewStringUTF(env, msg);
    (*env)->CallVoidMethod(env, self, m, s);
    (*env)->DeleteLocalRef(env, s);
}

static void hop_result(JNIEnv *env, jobject self, int ttl, const char *name, const char *ip,
                       double rtt, const char *dns, int reached) {
    jclass cls = (*env)->GetObjectClass(env, self);
    jmethodID m = (*env)->GetMethodID(env, cls, "onResultAvailable",
            "(ILjava/lang/String;Ljava/lang/String;DLjava/lang/String;I)V");
    jstring jn = (*env)->NewStringUTF(env, name), ji = (*env)->NewStringUTF(env, ip),
            jd = (*env)->NewStringUTF(env, dns);
    (*env)->CallVoidMethod(env, self, m, ttl, jn, ji, rtt, jd, reached);
    (*env)->DeleteLocalRef(env, jn); (*env)->DeleteLocalRef(env, ji); (*env)->DeleteLocalRef(env, jd);
}

/* Result of one probe: 0 no answer, 1 an intermediate hop, 2 the destination. */
static int probe(int fd, int family, int icmp, int raw, struct sockaddr_storage *dst, socklen_t dlen,
                 int ttl, int wait_ms, struct sockaddr_storage *from, double *rtt_ms) {
    unsigned char buf[1500];
    uint16_t id = (uint16_t) (getpid() & 0xffff);
    int sent_len;

    if (family == AF_INET) setsockopt(fd, IPPROTO_IP, IP_TTL, &ttl, sizeof(ttl));
    else setsockopt(fd, IPPROTO_IPV6, IPV6_UNICAST_HOPS, &ttl, sizeof(ttl));

    if (icmp) {
        memset(buf, 0, 64);
        buf[0] = family == AF_INET ? ICMP_ECHO : ICMP6_ECHO_REQUEST;
        buf[4] = id >> 8; buf[5] = id & 0xff; buf[6] = ttl >> 8; buf[7] = ttl & 0xff;
        if (family == AF_INET) { uint16_t s = checksum(buf, 64); memcpy(buf + 2, &s, 2); }
        sent_len = 64;
    } else {
        memset(buf, 0, 32);
        sent_len = 32;
        if (family == AF_INET) ((struct sockaddr_in *) dst)->sin_port = htons(BASE_PORT + ttl);
        else ((struct sockaddr_in6 *) dst)->sin6_port = htons(BASE_PORT + ttl);
    }
    long long start = now_us();
    if (sendto(fd, buf, sent_len, 0, (struct sockaddr *) dst, dlen) < 0 && errno != ECONNREFUSED
            && errno != EHOSTUNREACH)
        return -1;

    for (;;) {
        long long left = (long long) wait_ms * 1000 - (now_us() - start);
        if (left <= 0 || stop_requested) return 0;
        struct pollfd pfd = { fd, POLLIN | POLLERR, 0 };
        if (poll(&pfd, 1, (int) ((left + 999) / 1000)) <= 0) return 0;

        if (!raw) {
            /* ICMP errors from the error queue */
            char control[512];
            struct iovec iov = { buf, sizeof(buf) };
            struct msghdr msg;
            memset(&msg, 0, sizeof(msg));
            msg.msg_name = from; msg.msg_namelen = sizeof(*from);
            msg.msg_iov = &iov; msg.msg_iovlen = 1;
            msg.msg_control = control; msg.msg_controllen = sizeof(control);
            if (recvmsg(fd, &msg, MSG_ERRQUEUE) >= 0) {
                struct cmsghdr *c;
                for (c = CMSG_FIRSTHDR(&msg); c; c = CMSG_NXTHDR(&msg, c)) {
                    if ((c->cmsg_level == IPPROTO_IP && c->cmsg_type == IP_RECVERR) ||
                        (c->cmsg_level == IPPROTO_IPV6 && c->cmsg_type == IPV6_RECVERR)) {
                        struct sock_extended_err *ee = (struct sock_extended_err *) CMSG_DATA(c);
                        struct sockaddr *off = SO_EE_OFFENDER(ee);
                        *rtt_ms = (now_us() - start) / 1000.0;
                        memcpy(from, off, off->sa_family == AF_INET ? sizeof(struct sockaddr_in)
                                                                  : sizeof(struct sockaddr_in6));
                        int exceeded = (ee->ee_origin == SO_EE_ORIGIN_ICMP && ee->ee_type == ICMP_TIME_EXCEEDED) ||
                                       (ee->ee_origin == SO_EE_ORIGIN_ICMP6 && ee->ee_type == ICMP6_TIME_EXCEEDED);
                        return exceeded ? 1 : 2;
                    }
                }
                continue;
            }
            /* a normal reply: the echo reply of an ICMP datagram socket */
            socklen_t flen = sizeof(*from);
            ssize_t n = recvfrom(fd, buf, sizeof(buf), MSG_DONTWAIT, (struct sockaddr *) from, &flen);
            if (n >= 8 && icmp) {
                int reply = family == AF_INET ? ICMP_ECHOREPLY : ICMP6_ECHO_REPLY;
                if (buf[0] == reply && ((buf[6] << 8) | buf[7]) == ttl) {
                    *rtt_ms = (now_us() - start) / 1000.0;
                    return 2;
                }
            }
        } else {
            socklen_t flen = sizeof(*from);
            ssize_t n = recvfrom(fd, buf, sizeof(buf), 0, (struct sockaddr *) from, &flen);
            if (n < 28) continue;
            int hl = (buf[0] & 0x0f) * 4;
            unsigned char *ic = buf + hl;
            if (ic[0] == ICMP_ECHOREPLY && ((ic[4] << 8) | ic[5]) == id && ((ic[6] << 8) | ic[7]) == ttl) {
                *rtt_ms = (now_us() - start) / 1000.0;
                return 2;
            }
            if ((ic[0] == ICMP_TIME_EXCEEDED || ic[0] == ICMP_DEST_UNREACH) && n >= hl + 8 + 20 + 8) {
                unsigned char *orig = ic + 8 + (ic[8] & 0x0f) * 4;
                if (orig[0] == ICMP_ECHO && ((orig[4] << 8) | orig[5]) == id && ((orig[6] << 8) | orig[7]) == ttl) {
                    *rtt_ms = (now_us() - start) / 1000.0;
                    return ic[0] == ICMP_TIME_EXCEEDED ? 1 : 2;
                }
            }
        }
    }
}

JNIEXPORT jint JNICALL Java_com_jalririx_traceroute_1test_TraceRouteTestExecutor_execute(
        JNIEnv *env, jobject self, jobjectArray jargs) {
    int family = AF_UNSPEC, icmp = 0, max_hops = 30, wait_s = 5, i, argc;
    char host[256] = "";
    char line[512];

    stop_requested = 0;
    last_error[0] = 0;
    argc = (*env)->GetArrayLength(env, jargs);
    for (i = 1; i < argc; i++) {
        jstring js = (*env)->GetObjectArrayElement(env, jargs, i);
        const char *a = (*env)->GetStringUTFChars(env, js, NULL);
        const char *next = NULL;
        if (i + 1 < argc && (!strcmp(a, "-m") || !strcmp(a, "-w"))) {
            jstring jn = (*env)->GetObjectArrayElement(env, jargs, i + 1);
            next = (*env)->GetStringUTFChars(env, jn, NULL);
            if (!strcmp(a, "-m")) max_hops = atoi(next); else wait_s = atoi(next);
            (*env)->ReleaseStringUTFChars(env, jn, next);
            i++;
        } else if (!strcmp(a, "-4")) family = AF_INET;
        else if (!strcmp(a, "-6")) family = AF_INET6;
        else if (!strcmp(a, "-I")) icmp = 1;
        else snprintf(host, sizeof(host), "%s", a);
        (*env)->ReleaseStringUTFChars(env, js, a);
    }
    if (max_hops <= 0) max_hops = 30;
    if (wait_s <= 0) wait_s = 5;

    struct addrinfo hints, *res = NULL;
    memset(&hints, 0, sizeof(hints));
    hints.ai_family = family;
    hints.ai_socktype = SOCK_DGRAM;
    if (!host[0] || getaddrinfo(host, NULL, &hints, &res) != 0 || !res) {
        snprintf(line, sizeof(line), "%s: Name or service not known", host);
        set_error(env, self, line);
        return 2;
    }
    struct sockaddr_storage dst;
    socklen_t dlen = res->ai_addrlen;
    memcpy(&dst, res->ai_addr, dlen);
    family = res->ai_family;
    freeaddrinfo(res);

    int raw = 0, fd, on = 1;
    if (icmp) {
        fd = socket(family, SOCK_DGRAM, family == AF_INET ? IPPROTO_ICMP : IPPROTO_ICMPV6);
        if (fd < 0 && family == AF_INET) { fd = socket(family, SOCK_RAW, IPPROTO_ICMP); raw = 1; }
    } else {
        fd = socket(family, SOCK_DGRAM, IPPROTO_UDP);
    }
    if (fd < 0) {
        snprintf(line, sizeof(line), "socket: %s", strerror(errno));
        set_error(env, self, line);
        return 1;
    }
    if (!raw) {
        if (family == AF_INET) setsockopt(fd, IPPROTO_IP, IP_RECVERR, &on, sizeof(on));
        else setsockopt(fd, IPPROTO_IPV6, IPV6_RECVERR, &on, sizeof(on));
    }

    char dst_ip[INET6_ADDRSTRLEN];
    getnameinfo((struct sockaddr *) &dst, dlen, dst_ip, sizeof(dst_ip), NULL, 0, NI_NUMERICHOST);
    snprintf(line, sizeof(line), "traceroute to %s (%s), %d hops max\n", host, dst_ip, max_hops);
    append(env, self, line);

    int ttl, reached = 0;
    for (ttl = 1; ttl <= max_hops && !reached && !stop_requested; ttl++) {
        int attempt, len = snprintf(line, sizeof(line), "%2d ", ttl);
        char last_ip[INET6_ADDRSTRLEN] = "";
        for (attempt = 0; attempt < ATTEMPTS_PER_HOP && !stop_requested; attempt++) {
            struct sockaddr_storage from;
            double rtt = -1;
            int count = (ttl - 1) * ATTEMPTS_PER_HOP + attempt;
            memset(&from, 0, sizeof(from));
            int r = probe(fd, family, icmp, raw, &dst, dlen, ttl, wait_s * 1000, &from, &rtt);
            if (r <= 0) {
                len += snprintf(line + len, sizeof(line) - len, " *");
                hop_result(env, self, count, "*", "", -1, "", 0);
                continue;
            }
            char ip[INET6_ADDRSTRLEN] = "", name[NI_MAXHOST] = "";
            socklen_t flen = from.ss_family == AF_INET ? sizeof(struct sockaddr_in) : sizeof(struct sockaddr_in6);
            getnameinfo((struct sockaddr *) &from, flen, ip, sizeof(ip), NULL, 0, NI_NUMERICHOST);
            if (getnameinfo((struct sockaddr *) &from, flen, name, sizeof(name), NULL, 0, NI_NAMEREQD) != 0)
                snprintf(name, sizeof(name), "%s", ip);
            if (r == 2) reached = 1;
            if (strcmp(ip, last_ip) != 0)
                len += snprintf(line + len, sizeof(line) - len, " %s (%s)", name, ip);
            len += snprintf(line + len, sizeof(line) - len, "  %.3f ms", rtt);
            snprintf(last_ip, sizeof(last_ip), "%s", ip);
            hop_result(env, self, count, name, ip, rtt, name, r == 2);
        }
        snprintf(line + len, sizeof(line) - len, "\n");
        append(env, self, line);
    }
    close(fd);
    return 0;
}

JNIEXPORT void JNICALL Java_com_jalririx_traceroute_1test_TraceRouteTestExecutor_stop(JNIEnv *env, jobject self) {
    stop_requested = 1;
}

JNIEXPORT jstring JNICALL Java_com_jalririx_traceroute_1test_TraceRouteTestExecutor_geterr(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, last_error);
}
